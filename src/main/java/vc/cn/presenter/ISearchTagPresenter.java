/*
 * Presenter contract for tag-filtered search and keyword-association search.
 */
package vc.cn.presenter;

public interface ISearchTagPresenter extends IAmayaPresenter {

	void searchTags(String stateValue, String industryValue, String userType, String userId);

	void associateSearch(final String associateKeyWord);

}
