/*
 * loadMineData only triggers MineModel's mine request; it adds no other logic.
 */
package vc.cn.presenter.impl;

import vc.cn.model.MineModel;
import vc.cn.presenter.IFragMinePresenter;

public class FragMinePresenter extends AmayaPresenter implements IFragMinePresenter {
    @Override
    public void loadMineData() {
        MineModel.instance().mine();
    }
}
