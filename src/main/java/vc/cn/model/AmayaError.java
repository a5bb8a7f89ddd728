package vc.cn.model;

/**
 * Base of the *Error events in AmayaEvent: a failure code (a server "code", or 924 parse error /
 * 925 empty answer) and its message.
 */
public class AmayaError {
    public int code;
    public String msg;

    public AmayaError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
