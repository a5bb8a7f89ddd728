// Stand-in for the lzyzsd jsbridge library's com.github.lzyzsd.jsbridge.CallBackFunction: takes the answer to a call
// across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
