/*
 * Sends a meeting reply either as a face-to-face meeting that includes an address id or as a phone
 * meeting that has none. Both paths post the same MeetingEvent and MeetingError types, so the
 * event type alone does not tell a subscriber which kind was sent. The status, type and time
 * strings are passed through unchecked.
 */
package vc.cn.model;

import android.util.Log;

public class ConfirmAddressModel extends AmayaModel {

    private static ConfirmAddressModel confirmAddressModel = new ConfirmAddressModel();

    private ConfirmAddressModel() {

    }

    public static ConfirmAddressModel getInstance() {
        return confirmAddressModel;
    }

    public void face(int status, String meet_type, String meet_at, int meet_address_id, int id) {

        VCAPI.faceMeeting(status, meet_type, meet_at, meet_address_id, id, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {

                ConfirmAddressModel.this.post(new AmayaEvent.MeetingEvent(json));
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                ConfirmAddressModel.this.post(new AmayaEvent.MeetingError(code, errorMsg));
            }
        });
    }

    public void phone(int status, String meet_type, String meet_at, int id) {
        VCAPI.phoneMeeting(status, meet_type, meet_at, id, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {
                // Logs a fixed tag at error level on every successful phone reply before posting;
                // the face path writes no such log.
                Log.e("meeting_phone", "phone");
                ConfirmAddressModel.this.post(new AmayaEvent.MeetingEvent(json));
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                ConfirmAddressModel.this.post(new AmayaEvent.MeetingError(code, errorMsg));
            }
        });
    }
}
