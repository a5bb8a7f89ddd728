/*
 * Eagerly created singleton that loads the comment texts tied to one ording record and can update
 * such a record's status. search() parses the reply into OrdingInvestorBean, copies three texts
 * into instance fields and posts them together in InvitedCommentsEvent. refused() forwards an id
 * and status to VCAPI.updateStatus and posts the raw reply. Because the fields live on the shared
 * singleton, each successful search overwrites the values left by the previous one.
 */
package vc.cn.model;

import com.alibaba.fastjson.JSONObject;

import vc.cn.bean.OrdingInvestorBean;

public class InvitedCommnetsModel extends AmayaModel{
    private static InvitedCommnetsModel invitedCommnetsModel = new InvitedCommnetsModel();

    private InvitedCommnetsModel(){}
    public static InvitedCommnetsModel getInstance(){
        return invitedCommnetsModel;
    }
    /**
     * These three fields start empty and hold the latest search result; they are written only
     * inside callbackSuccess.
     */
    private String inviteCommentContent = "";
    private String commentContentMo = "";
    private String evaluateDesc = "";

    public void search(int id){
        VCAPI.ordingDetials(id,new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                try {
                    OrdingInvestorBean ordingInvestorBean = JSONObject.parseObject(data,OrdingInvestorBean.class);
                    // getInvite_comment() is not null-checked. If it throws, the exception is
                    // caught, an error event is posted, and earlier field values stay in place.
                    inviteCommentContent = ordingInvestorBean.getInvite_comment().getComment_content();
                    OrdingInvestorBean.CommentBean comment = ordingInvestorBean.getComment();
                    // A missing comment or evaluate block resets its field to empty, so no text
                    // from an earlier search is posted by mistake.
                    if(comment != null){
                        commentContentMo = comment.getComment();
                    }else{
                        commentContentMo = "";
                    }
                    OrdingInvestorBean.EvaluateBean evaluate = ordingInvestorBean.getEvaluate();
                    if(evaluate != null){
                        evaluateDesc = evaluate.getEvaluate_desc();
                    }else{
                        evaluateDesc = "";
                    }
                    post(new AmayaEvent.InvitedCommentsEvent(inviteCommentContent,commentContentMo,evaluateDesc));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse and null failures use code -1 with the exception's message, and that
                    // message can itself be null.
                    post(new AmayaEvent.InvitedCommentsError(-1,e.getMessage()));
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.InvitedCommentsError(code,msg));
            }
        });
    }

    public void refused(int id,int status){
        VCAPI.updateStatus(id, status, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.RefusedEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.RefusedError(code,msg));
            }
        });
    }
}
