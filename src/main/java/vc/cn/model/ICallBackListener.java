/*
 * Callback pair receiving a raw JSON body on success, or a code and message on failure.
 */
package vc.cn.model;

public interface ICallBackListener {
    void callbackSuccess(String json);

    void callbackError(int code, String errorMsg);
}
