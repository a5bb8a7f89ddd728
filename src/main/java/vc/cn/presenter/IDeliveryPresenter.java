/*
 * Presenter contract for a delivery action identified by an id and a type.
 */
package vc.cn.presenter;

public interface IDeliveryPresenter extends IAmayaPresenter {

	void delivery(int id, int type);

}
