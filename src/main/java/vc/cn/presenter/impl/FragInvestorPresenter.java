/*
 * Loads a page of investors filtered by type, locations, industries and rounds, passing every
 * argument unchanged to InvestorModel.
 */
package vc.cn.presenter.impl;

import vc.cn.model.InvestorModel;
import vc.cn.presenter.IFragInvestorPresenter;

public class FragInvestorPresenter extends AmayaPresenter implements IFragInvestorPresenter {
    @Override
    public void loadInvestorData(int page, String type, String locations, String industries, String rounds) {
        InvestorModel.instance().search(page, type, locations, industries, rounds);
    }
}
