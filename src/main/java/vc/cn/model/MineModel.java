/*
 * Eagerly created singleton that loads profile data via VCAPI.MINE, parses it into Mine.DataEntity
 * and posts MineEvent. Otherwise it posts MineError: code 925 for an empty body, 924 for a null or
 * failed parse, or the server's own code and message.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.Mine;

public class MineModel extends AmayaModel {
    private static MineModel mineModel = new MineModel();
    private String TAG = getClass().getSimpleName();

    private MineModel() {
    }

    public static MineModel instance() {
        return mineModel;
    }

    public void mine() {
        VCAPI.MINE(new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.MineError(925, "Data Empty"));
                } else {
                    try {
                        Mine.DataEntity me = JSON.parseObject(data, Mine.DataEntity
                                .class);
                        // Here a null parse result counts as a parse error (924), whereas
                        // OpinionModel and InvestorDetailsModel treat it as empty (925).
                        if (me == null) {
                            post(new AmayaEvent.MineError(924, "Data Parse Error"));
                        } else {
                            post(new AmayaEvent.MineEvent(me));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        post(new AmayaEvent.MineError(924, "Data Parse Error"));
                    }
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.MineError(code, msg));
            }
        });
    }

}
