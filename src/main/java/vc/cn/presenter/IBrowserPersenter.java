/*
 * Presenter contract for loading browse history for a given tab index.
 */
package vc.cn.presenter;

public interface IBrowserPersenter extends IAmayaPresenter {

	void browserHistory(int which_tab);
}
