/*
 * Presenter contract for common investors by id and paged opinions per user.
 */
package vc.cn.presenter;

public interface ICommonInvestorsPersenter extends IAmayaPresenter {

	void commonInvestors(int id);

	void loadMoreOpinion(int userId,int page);

}
