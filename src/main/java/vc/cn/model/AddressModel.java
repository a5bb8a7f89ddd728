/*
 * Wraps two address calls behind one shared instance: getAddress fetches the stored addresses and
 * addAddress sends a new one. Each forwards the raw JSON reply unparsed in a success event, or the
 * code and message in the matching error event, through the event bus inherited from AmayaModel.
 */
package vc.cn.model;

public class AddressModel extends AmayaModel {

    private static AddressModel addressModel = new AddressModel();

    private AddressModel() {

    }

    public static AddressModel getInstance() {
        return addressModel;
    }

    public void getAddress() {
        VCAPI.getAddress(new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {
                AddressModel.this.post(new AmayaEvent.GetAddressEvent(json));
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                AddressModel.this.post(new AmayaEvent.GetAddressError(code, errorMsg));
            }
        });
    }

    /**
     * The address string goes to VCAPI.newAddress exactly as given; nothing here checks it for
     * null or empty.
     */
    public void addAddress(String address) {
        VCAPI.newAddress(address, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {
                AddressModel.this.post(new AmayaEvent.NewAddressEvent(json));
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                AddressModel.this.post(new AmayaEvent.NewAddressError(code, errorMsg));
            }
        });
    }
}
