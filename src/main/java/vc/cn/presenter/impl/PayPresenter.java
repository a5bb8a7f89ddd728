/*
 * Routes coupon requests to the instance from PayModel.getInstance(): a status and page go to
 * search, a page number to couponManager, and a code to codeValue. The arguments pass through
 * without any checks.
 */
package vc.cn.presenter.impl;

import vc.cn.model.PayModel;
import vc.cn.presenter.IPayPresenter;

public class PayPresenter extends AmayaPresenter implements IPayPresenter {
    @Override
    public void coupon(String status, int page) {
        PayModel payModel = PayModel.getInstance();
        payModel.search(status,page);
    }
    @Override
    public void couponManager(int page) {
        PayModel payModel = PayModel.getInstance();
        payModel.couponManager(page);
    }

    @Override
    public void codeToCoupon(String code) {
        PayModel payModel = PayModel.getInstance();
        payModel.codeValue(code);
    }
}
