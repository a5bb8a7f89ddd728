/*
 * Presenter contract for loading investor data for a tab index.
 */
package vc.cn.presenter;

public interface IInvestorPersenter extends IAmayaPresenter {

	void visitInvestor(int which_tab);
}
