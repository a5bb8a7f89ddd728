/*
 * Presenter contract for loading collections for a given tab index.
 */
package vc.cn.presenter;

public interface ICollectionPresenter extends IAmayaPresenter {

	void visitCollection(int which_tab);
}
