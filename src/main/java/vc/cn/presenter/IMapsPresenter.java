/*
 * Presenter contract for loading map data with no parameters.
 */
package vc.cn.presenter;

public interface IMapsPresenter extends IAmayaPresenter {

	void visitMaps();
}
