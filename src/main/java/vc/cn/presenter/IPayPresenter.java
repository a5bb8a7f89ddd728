/*
 * Presenter contract for listing coupons by tab, redeeming a code and setting a coupon status.
 */
package vc.cn.presenter;

public interface IPayPresenter extends IAmayaPresenter {

	void couponManager(int which_tab);

	void codeToCoupon(String code);

	void coupon(String couponId,int status);
}
