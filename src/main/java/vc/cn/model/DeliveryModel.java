/*
 * Calls VCAPI.deliveryProgram with an investor id and a startup id, then posts the raw reply as a
 * DeliveryEvent, or the code and message as a DeliveryError, on the shared bus.
 */
package vc.cn.model;

public class DeliveryModel extends AmayaModel {
    private static DeliveryModel deliveryModel = new DeliveryModel();

    private DeliveryModel() {

    }

    public static DeliveryModel getInstance() {
        return deliveryModel;
    }

    public void search(int investor_id, int startup_id) {
        VCAPI.deliveryProgram(investor_id, startup_id, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {

                DeliveryModel.this.post(new AmayaEvent.DeliveryEvent(json));
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                DeliveryModel.this.post(new AmayaEvent.DeliveryError(code, errorMsg));

            }
        });
    }

}
