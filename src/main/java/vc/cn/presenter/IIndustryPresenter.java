/*
 * Presenter contract for loading one page of items of an industry type.
 */
package vc.cn.presenter;

public interface IIndustryPresenter extends IAmayaPresenter {

	void loadData(String industryType, int page);
	
}
