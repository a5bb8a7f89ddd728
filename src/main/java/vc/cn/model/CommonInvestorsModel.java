/*
 * Offers two investor lookups, a common-investors list and a paged opinion list. Each posts the
 * raw JSON body in a success event, or the server's code and message in an error event.
 */
package vc.cn.model;

public class CommonInvestorsModel extends AmayaModel {
    private static CommonInvestorsModel commonInvestorsModel = new CommonInvestorsModel();

    private CommonInvestorsModel() {

    }

    public static CommonInvestorsModel getInstance() {
        return commonInvestorsModel;
    }

    public void search(int investor_id) {
        VCAPI.commonInvestors(investor_id, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {

                // An exception while building or posting the event is printed and dropped, so no
                // error event follows and subscribers hear nothing for that call.
                try {
                    CommonInvestorsModel.this.post(new AmayaEvent.CommonInvestorsEvent(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callbackError(int code, String errorMsg) {
                CommonInvestorsModel.this.post(new AmayaEvent.CommonInvestorsError(code, errorMsg));
            }
        });
    }

    /**
     * The page number is forwarded unchanged to VCAPI.loadMoreOpinion; nothing here checks its
     * range.
     */
    public void searchOpinion(int investor_id, int page){
        VCAPI.loadMoreOpinion(investor_id, page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {

                try {
                    CommonInvestorsModel.this.post(new AmayaEvent.LoadMoreOpinionEvent(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callbackError(int code, String errorMsg) {
                CommonInvestorsModel.this.post(new AmayaEvent.LoadMoreOpinionError(code, errorMsg));
            }
        });
    }

}
