/*
 * Loads a page of industry data for one startup by passing its id, kept as a string, to
 * IndustryModel.
 */
package vc.cn.presenter.impl;

import vc.cn.model.IndustryModel;
import vc.cn.presenter.IIndustryPresenter;

public class IndustryPresenter extends AmayaPresenter implements IIndustryPresenter {
    @Override
    public void loadData(String startup_id, int page) {
        IndustryModel.getInstance().loadIndustry(startup_id, page);
    }
}
