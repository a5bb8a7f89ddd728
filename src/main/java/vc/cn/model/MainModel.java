/*
 * Eagerly created singleton that runs VCAPI.checkEvaluate with no arguments and posts
 * CheckEvaluateEvent with the reply text or CheckEvaluateError with the code and message.
 */
package vc.cn.model;

public class MainModel extends AmayaModel {
    /**
     * Created at class load; getInstance() returns it on every call.
     */
    private static MainModel payModel = new MainModel();

    private MainModel() {
    }

    public static MainModel getInstance() {
        return payModel;
    }

    public void checkEvaluate() {
        VCAPI.checkEvaluate(new ICallBackListener()
        {
            @Override public void callbackSuccess(String data) {
                post(new AmayaEvent.CheckEvaluateEvent(data));
            }

            @Override public void callbackError(int code, String msg) {
                post(new AmayaEvent.CheckEvaluateError(code, msg));
            }
        });
    }
}
