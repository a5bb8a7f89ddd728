/*
 * Looks up one activity by id through VCAPI.ACTIVE and reports the outcome on the shared event
 * bus: a parsed ActiveBean in an ActiveEvent on success, or a StartUpError carrying the server's
 * code and message on failure.
 */
package vc.cn.model;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.ActiveBean;

public class ActiveModel extends AmayaModel {
    private static ActiveModel activeModel = new ActiveModel();

    private ActiveModel() {

    }

    public static ActiveModel getInstance() {
        return activeModel;
    }

    public void search(String active_id) {
        VCAPI.ACTIVE(active_id, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {
                ActiveBean activeBean = JSON.parseObject(json, ActiveBean.class);
                // When parsing yields null nothing is posted, so a subscriber waiting on this
                // search receives neither event.
                if (activeBean != null) {
                    ActiveModel.this.post(new AmayaEvent.ActiveEvent(activeBean));
                }
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                ActiveModel.this.post(new AmayaEvent.StartUpError(code, errorMsg));
            }
        });
    }
}
