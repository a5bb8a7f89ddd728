/*
 * Loads one page of evaluations for an investor. It posts the raw body as a
 * LoadMoreEvalutionsEvent, or the server's code and message as a LoadMoreEvalutionsErrorEvent.
 */
package vc.cn.model;

public class EvaluationsModel extends AmayaModel {
    private static EvaluationsModel mEvaluationsModel = new EvaluationsModel();

    private EvaluationsModel() {

    }

    public static EvaluationsModel getInstance() {
        return mEvaluationsModel;
    }

    /**
     * 更多点评
     *
     * @param investor_id
     * @param page
     */
    public void loadEvalutions(int investor_id, int page) {
        VCAPI.loadEvalutions(investor_id, page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {
                // A failure while posting is printed and swallowed, leaving subscribers with no
                // event for that page.
                try {
                    EvaluationsModel.this.post(new AmayaEvent.LoadMoreEvalutionsEvent(json));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void callbackError(int code, String errorMsg) {
                EvaluationsModel.this.post(new AmayaEvent.LoadMoreEvalutionsErrorEvent(code, errorMsg));
            }
        });
    }
}
