/*
 * Eagerly created singleton for coupon requests. search() and couponManager() call different VCAPI
 * endpoints but post the same CouponEvent and CouponError, so a listener cannot tell from the
 * event type which request answered. codeValue() submits a coupon code and posts its own
 * ResponseCouponCodeEvent or ResponseCouponCodeError.
 */
package vc.cn.model;

public class PayModel extends AmayaModel {
    private static PayModel payModel = new PayModel();

    private PayModel() {
    }

    public static PayModel getInstance() {
        return payModel;
    }

    public void search(String status, int page) {
        VCAPI.coupon(status, page, new ICallBackListener()
        {
            @Override public void callbackSuccess(String data) {
                post(new AmayaEvent.CouponEvent(data));
            }

            @Override public void callbackError(int code, String msg) {
                post(new AmayaEvent.CouponError(code, msg));
            }
        });
    }

    public void couponManager(int page){
        VCAPI.couponManager(page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.CouponEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.CouponError(code, msg));
            }
        });
    }

    /**
     * Inside the error callback, the parameter code shadows this method's code argument, so the
     * posted value is the error code, not the coupon code.
     */
    public void codeValue(String code) {
        VCAPI.couponCode(code, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.ResponseCouponCodeEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.ResponseCouponCodeError(code, msg));
            }
        });
    }
}
