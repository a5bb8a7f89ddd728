/*
 * visitMaps has an empty body, so calling it has no effect.
 */
package vc.cn.presenter.impl;

import vc.cn.presenter.IMapsPresenter;

public class MapsPresenter extends AmayaPresenter implements IMapsPresenter {
    @Override
    public void visitMaps() {

    }
}
