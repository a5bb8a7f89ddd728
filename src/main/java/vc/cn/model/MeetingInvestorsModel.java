/*
 * Eagerly created singleton that lists invite comments by user type, status and page, and that
 * updates a record's status. The status string decides which event carries a successful list.
 * Every failure, whatever the status, is posted as UnderWayError.
 */
package vc.cn.model;

public class MeetingInvestorsModel extends AmayaModel {
    private static MeetingInvestorsModel meetingModel = new MeetingInvestorsModel();

    private MeetingInvestorsModel() {
    }
    public static MeetingInvestorsModel getInstance(){
        return meetingModel;
    }

    /**
     * status is final so the callback can read it. It must be "to_do", "in_progress" or "over";
     * any other value makes a successful reply post no event at all.
     */
    public void search(String user_type, final String status, int page) {
        VCAPI.inviteComments(user_type, status, page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if ("to_do".equals(status)){
                    post(new AmayaEvent.UnderWayEvent(data));
                }else if ("in_progress".equals(status)){
                    post(new AmayaEvent.StayCommentEvent(data));
                }else if ("over".equals(status)){
                    post(new AmayaEvent.HasFinishEvent(data));
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.UnderWayError(code,msg));
            }
        });
    }

    /**
     * Works like InvitedCommnetsModel.refused: the id and status go to VCAPI.updateStatus, and the
     * result is posted as RefusedEvent or RefusedError.
     */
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
