/*
 * Presenter contract for loading the data of the mine screen.
 */
package vc.cn.presenter;

public interface IFragMinePresenter extends IAmayaPresenter {

	void loadMineData();
}
