/*
 * Forwards an active_id to ActiveModel's search and adds no state or checks of its own.
 */
package vc.cn.presenter.impl;

import vc.cn.model.ActiveModel;
import vc.cn.presenter.IActivePresenter;

public class ActivePresenter extends AmayaPresenter implements IActivePresenter {
    @Override
    public void active(String active_id) {
        ActiveModel.getInstance().search(active_id);
    }
}
