/*
 * One evaluation, with its inviter, a display time string and a description. Because it is
 * Serializable, Java serialization of this bean also needs the inviter's type to be serializable.
 */
package vc.cn.bean;

import java.io.Serializable;

/**
 * 创业者对投资人的一条评价
 */
public class EvaluationBean implements Serializable {

    /**
     * Reuses the inviter type nested in OrdingInvestorBean instead of declaring its own user type.
     */
    private OrdingInvestorBean.InviteCommentBean.InviterBean inviter;
    /**
     * The time is kept only as text for display, with no raw timestamp beside it.
     */
    private String created_at_text;
    private String evaluate_desc;

    public void setInviter(OrdingInvestorBean.InviteCommentBean.InviterBean inviter) {
        this.inviter = inviter;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public void setEvaluate_desc(String evaluate_desc) {
        this.evaluate_desc = evaluate_desc;
    }

    public OrdingInvestorBean.InviteCommentBean.InviterBean getInviter() {
        return inviter;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public String getEvaluate_desc() {
        return evaluate_desc;
    }
}
