/*
 * Presenter contract for paged filtered data, email by offset and subscriptions by page.
 */
package vc.cn.presenter;

public interface IFragStartUpPresenter extends IAmayaPresenter {
	

	void loadData(int page, String conditions, String type, String search,
			String haslabel);

	void loadEmail(int offset);
	
	void loadSubcribe(int page);

}
