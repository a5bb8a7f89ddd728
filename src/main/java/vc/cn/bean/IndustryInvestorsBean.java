/*
 * Holds the experts list. It reuses the investor type nested in InvestorSubjectBean, so changes to
 * that type affect this response as well.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 行业专家列表，返回的 data；专家与投资人专题同为 InvestorSubjectBean.DataEntity.InvestorsEntity
 */
public class IndustryInvestorsBean {

    /**
     * The list of experts, each an InvestorsEntity, read through getExperts.
     */
    private List<InvestorSubjectBean.DataEntity.InvestorsEntity> experts;

    public void setExperts(List<InvestorSubjectBean.DataEntity.InvestorsEntity> experts) {
        this.experts = experts;
    }

    public List<InvestorSubjectBean.DataEntity.InvestorsEntity> getExperts() {
        return experts;
    }
}
