/*
 * Callback for an upload: success text, or an error code and message.
 */
package vc.cn.model;

public interface IUploadListener {
    void uploadOk(String data);
    void uploadError(int code, String errorMsg);
}
