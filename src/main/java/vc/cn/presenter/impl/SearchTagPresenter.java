/*
 * Passes search requests straight to the instance from SearchTagModel.getInstance(). searchTags
 * forwards the search type, area ids, industry ids and keywords strings to search, and
 * associateSearch forwards one keyword to associatorSearch. Nothing is checked or combined here.
 */
package vc.cn.presenter.impl;

import vc.cn.model.SearchTagModel;
import vc.cn.presenter.ISearchTagPresenter;

public class SearchTagPresenter extends AmayaPresenter implements ISearchTagPresenter {
    @Override
    public void searchTags(String searchType,String areaIds , String industryIds, String keywords) {
        SearchTagModel searchTagModel = SearchTagModel.getInstance();
        searchTagModel.search(searchType,areaIds,industryIds,keywords);
    }

    @Override
    public void associateSearch(String keyword) {
        SearchTagModel searchTagModel = SearchTagModel.getInstance();
        searchTagModel.associatorSearch(keyword);
    }
}
