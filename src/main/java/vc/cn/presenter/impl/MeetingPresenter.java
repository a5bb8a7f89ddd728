/*
 * Passes meeting requests to the instance from ConfirmAddressModel.getInstance(). faceMeeting
 * forwards status, type, time, an address id and an investor id to face, while phoneMeeting
 * forwards the same values without the address to phone. Neither method checks or changes its
 * arguments.
 */
package vc.cn.presenter.impl;

import vc.cn.model.ConfirmAddressModel;
import vc.cn.presenter.IMeetingPresenter;

public class MeetingPresenter extends AmayaPresenter implements IMeetingPresenter {
    @Override
    public void faceMeeting(int status, String meet_type, String meet_time, int address_id , int investor_id) {
        ConfirmAddressModel confirmAddressModel = ConfirmAddressModel.getInstance();
        confirmAddressModel.face(status,meet_type,meet_time,address_id,investor_id);
    }

    @Override
    public void phoneMeeting(int status, String meet_type, String meet_time, int investor_id) {
        ConfirmAddressModel confirmAddressModel = ConfirmAddressModel.getInstance();
        confirmAddressModel.phone(status,meet_type,meet_time,investor_id);
    }
}
