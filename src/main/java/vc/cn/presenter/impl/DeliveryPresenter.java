/*
 * Sends an investor id and a startup id together to DeliveryModel's search, with no checks of its
 * own.
 */
package vc.cn.presenter.impl;

import vc.cn.model.DeliveryModel;
import vc.cn.presenter.IDeliveryPresenter;

public class DeliveryPresenter extends AmayaPresenter implements IDeliveryPresenter {
    @Override
    public void delivery(int investor_id, int startup_id) {
        DeliveryModel.getInstance().search(investor_id, startup_id);
    }
}
