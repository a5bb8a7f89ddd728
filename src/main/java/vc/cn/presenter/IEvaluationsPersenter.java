/*
 * Presenter contract for loading further pages of a user's evaluations.
 */
package vc.cn.presenter;

public interface IEvaluationsPersenter extends IAmayaPresenter {

	void loadMoreEvaluations(int userId, int page);
}
