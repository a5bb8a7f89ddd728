/*
 * Works over StartUpModel. loadData runs a search filtered by type, locations, industries and
 * rounds, while loadSubcribe and loadEmail each fetch their own paged list. Page numbers pass
 * through unchanged.
 */
package vc.cn.presenter.impl;

import vc.cn.model.StartUpModel;
import vc.cn.presenter.IFragStartUpPresenter;

public class FragStartUpPresenter extends AmayaPresenter implements IFragStartUpPresenter {
    @Override
    public void loadData(int page, String type, String locations, String industries, String rounds) {
        StartUpModel.instance().search(page, type, locations, industries, rounds);
    }

    @Override
    public void loadSubcribe(int page) {
        StartUpModel.instance().subcribe(page);
    }

    @Override
    public void loadEmail(int page) {
        StartUpModel.instance().email(page);
    }
}
