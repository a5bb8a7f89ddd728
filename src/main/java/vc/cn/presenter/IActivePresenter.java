/*
 * Presenter contract for an action that takes a single code string.
 */
package vc.cn.presenter;

public interface IActivePresenter extends IAmayaPresenter {

	void active(String code);
}
