// Stand-in for the lzyzsd jsbridge library's com.github.lzyzsd.jsbridge.BridgeHandler (no registry serves it): Java
// code a web page calls with data, answering through the callback.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
