/*
 * Gives two investor searches on InvestorModel, each by page: a keyword search, and a filter
 * search by industries and locations. Arguments pass through unchanged.
 */
package vc.cn.presenter.impl;

import vc.cn.model.InvestorModel;
import vc.cn.presenter.IFragInvestorSearchPresenter;

public class FragInvestorSearchPresenter extends AmayaPresenter implements IFragInvestorSearchPresenter {
    @Override
    public void loadInvestorData(int page, String keyword) {
        InvestorModel.instance().searchInvestors(page, keyword);
    }

    @Override
    public void searchInvestorFilter(int page, String industries, String locations) {
        InvestorModel.instance().searchInvestorsFilter(page, industries, locations);
    }
}
