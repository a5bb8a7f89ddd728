/*
 * Presenter contract for updating one milestone entry by its id.
 */
package vc.cn.presenter;

public interface IInvestStylePresenter extends IAmayaPresenter {

	public void updateStyle(int milestoneId, String projectName, String amount, String schedule);

}
