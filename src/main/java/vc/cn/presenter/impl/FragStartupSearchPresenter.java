/*
 * loadInvestorData runs a keyword search over startups, and searchStartupFilter adds industry and
 * location filters to keywords. Both take a page and pass everything unchanged to StartUpModel.
 */
package vc.cn.presenter.impl;

import vc.cn.model.StartUpModel;
import vc.cn.presenter.IFragStartupSearchPresenter;

public class FragStartupSearchPresenter extends AmayaPresenter implements IFragStartupSearchPresenter {
    @Override
    public void loadInvestorData(int page, String keyword) {
        StartUpModel.instance().searchStartups(page, keyword);
    }

    @Override
    public void searchStartupFilter(int page, String keywords, String industries, String locations) {
        StartUpModel.instance().searchStartupsFilter(page, keywords, industries, locations);
    }
}
