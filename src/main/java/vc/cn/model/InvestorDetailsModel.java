/*
 * Eagerly created singleton that loads one investor's details. It calls VCAPI.SEARCH_DETAILS with
 * the investor id and the INVESTORS url, then parses the JSON body into an
 * InvestorDetails.DataEntity with fastjson. It posts either InvestorDetailsEvent carrying that
 * parsed entity or InvestorError. Listeners therefore receive a typed object here, not raw text.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.InvestorDetails;

public class InvestorDetailsModel extends AmayaModel {
    /**
     * Built at class load, so getInstance() returns this same object on every call.
     */
    private static InvestorDetailsModel detailsModel = new InvestorDetailsModel();

    private InvestorDetailsModel() {
    }

    public static InvestorDetailsModel getInstance() {
        return detailsModel;
    }

    /**
     * An empty body and a body that parses to null both post InvestorError 925 "Data Empty".
     * callbackError posts InvestorError with the API's code and message.
     */
    public void search(int investor_id) {
        VCAPI.SEARCH_DETAILS(investor_id, AmayaUrls.INVESTORS, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.InvestorError(925, "Data Empty"));
                } else {
                    // fastjson maps the body's fields onto DataEntity by name, and fields absent
                    // from the body keep their default values.
                    InvestorDetails.DataEntity dataEntity = JSON.parseObject
                            (data, InvestorDetails
                                    .DataEntity.class);
                    if (dataEntity == null) {
                        post(new AmayaEvent.InvestorError(925, "Data Empty"));
                    } else {
                        post(new AmayaEvent.InvestorDetailsEvent(dataEntity));
                    }
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.InvestorError(code, msg));
            }
        });
    }

}
