// Stand-in for the Easemob chat SDK's com.easemob.EMCallBack (no registry serves the SDK): the result of a send or login.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
