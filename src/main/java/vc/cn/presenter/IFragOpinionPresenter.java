/*
 * Presenter contract for loading one page of opinion data.
 */
package vc.cn.presenter;

public interface IFragOpinionPresenter extends IAmayaPresenter {

	void loadOpinionData(int page);

}
