/*
 * Presenter contract for a paged investor list with condition, type, search and label filters.
 */
package vc.cn.presenter;

public interface IFragInvestorPresenter extends IAmayaPresenter {

	void loadInvestorData(int page, String conditions, String type,
			String search, String haslabel);

}
