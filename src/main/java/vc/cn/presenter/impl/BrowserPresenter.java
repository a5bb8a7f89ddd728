package vc.cn.presenter.impl;

import vc.cn.model.BrowserModel;
import vc.cn.presenter.IBrowserPersenter;

public class BrowserPresenter extends AmayaPresenter implements IBrowserPersenter {
    @Override
    public void browserHistory(int id) {
        BrowserModel.getInstance().search(id);
    }
}
