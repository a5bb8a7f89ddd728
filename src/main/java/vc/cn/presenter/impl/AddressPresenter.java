/*
 * Relays address actions to the AddressModel instance: either adding one address string or
 * requesting the stored address. It keeps no local state.
 */
package vc.cn.presenter.impl;

import vc.cn.model.AddressModel;
import vc.cn.presenter.IAddressPresenter;

public class AddressPresenter extends AmayaPresenter implements IAddressPresenter {
    @Override
    public void addAddress(String address) {
        AddressModel.getInstance().addAddress(address);
    }

    @Override
    public void getAddress() {
        AddressModel.getInstance().getAddress();
    }

}
