/*
 * Presenter contract for loading message data with no parameters.
 */
package vc.cn.presenter;

public interface IFragMessagePresenter extends IAmayaPresenter {

	void loadMessageData();
}
