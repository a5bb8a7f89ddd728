/*
 * Eagerly created singleton that loads one page of opinions via VCAPI.OPINION, parses the body
 * into OpinionBean.DataEntity and posts OpinionEvent with the parsed entity.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.OpinionBean;

public class OpinionModel extends AmayaModel{
    private static OpinionModel mineModel = new OpinionModel();

    private OpinionModel() {
    }
    public static OpinionModel instance() {
        return mineModel;
    }

    public void opinion(int page) {
        VCAPI.OPINION(page, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                // An empty body and a null parse result both map to 925 "Data Empty"; only a
                // thrown parse exception maps to 924.
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.OpinionError(925, "Data Empty"));
                } else {
                    try {
                        // Exceptions that fastjson throws on malformed text are caught below, so
                        // each branch of this callback posts exactly one event.
                        OpinionBean.DataEntity dataEntity = JSON.parseObject(data, OpinionBean.DataEntity
                                .class);
                        if (dataEntity == null) {
                            post(new AmayaEvent.OpinionError(925, "Data Empty"));
                        } else {
                            post(new AmayaEvent.OpinionEvent(dataEntity));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        post(new AmayaEvent.OpinionError(924, "Data Parse Error"));
                    }
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                // Transport or server failures pass their own code and message through unchanged.
                post(new AmayaEvent.OpinionError(code, msg));
            }
        });
    }


}
