/*
 * Presenter contract for paged investor search, filtered by conditions and industry type.
 */
package vc.cn.presenter;

public interface IFragInvestorSearchPresenter extends IAmayaPresenter {

	void searchInvestorFilter(int page, String conditions, String industryType);

	void loadInvestorData(int page, String industryType);
	

}
