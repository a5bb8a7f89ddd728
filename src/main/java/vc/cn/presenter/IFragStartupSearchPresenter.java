/*
 * Presenter contract for paged startup search filters and an industry-filtered list.
 */
package vc.cn.presenter;

public interface IFragStartupSearchPresenter extends IAmayaPresenter {

	void searchStartupFilter(int page, String conditions, String industryType,
			String type);

	void loadInvestorData(int page, String industryType);
	

}
