/*
 * Presenter contract to fetch addresses and add a filtered address string.
 */
package vc.cn.presenter;

public interface IAddressPresenter extends IAmayaPresenter{

	void getAddress();

	void addAddress(String filterAddress);
}
