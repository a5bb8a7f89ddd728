/*
 * loadMessageData has an empty body, so calling it has no effect.
 */
package vc.cn.presenter.impl;

import vc.cn.presenter.IFragMessagePresenter;

public class FragMessagePresenter extends AmayaPresenter implements IFragMessagePresenter {
    @Override
    public void loadMessageData() {

    }
}
