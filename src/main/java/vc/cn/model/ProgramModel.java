/*
 * Eagerly created singleton for startup data. search() loads one startup's details via
 * VCAPI.SEARCH_DETAILS with the STARTUPS url, parses the body into StartupDetails.DataEntity and
 * posts StartUpDetailsEvent. more() fetches one page of further comments and posts the reply text
 * in MoreCommentEvent.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.StartupDetails;

public class ProgramModel extends AmayaModel {
    private static ProgramModel programModel = new ProgramModel();

    private ProgramModel() {
    }

    public static ProgramModel getInstance() {
        return programModel;
    }

    /**
     * An empty body or a null parse result posts InvestorError, not a startup-specific event.
     * callbackError posts StartUpDetailsError with the failure code and message.
     */
    public void search(int program_id) {
        // Shares SEARCH_DETAILS with InvestorDetailsModel; only the url constant and the target
        // class differ.
        VCAPI.SEARCH_DETAILS(program_id, AmayaUrls.STARTUPS, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                if (TextUtils.isEmpty(data)) {
                    post(new AmayaEvent.InvestorError(925, "Data Empty"));
                } else {
                    StartupDetails.DataEntity dataEntity = JSON.parseObject
                            (data, StartupDetails.DataEntity.class);
                    if (dataEntity == null) {
                        post(new AmayaEvent.InvestorError(925, "Data Empty"));
                    } else {
                        // Listeners receive the parsed entity here, not raw text.
                        post(new AmayaEvent.StartUpDetailsEvent(dataEntity));
                    }
                }
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.StartUpDetailsError(code, msg));
            }
        });
    }

    /**
     * program_id and page go to VCAPI.moreComment unchanged, and a successful reply is posted as
     * unparsed text.
     */
    public void more(int program_id, int page) {
        VCAPI.moreComment(program_id, page, new ICallBackListener() {
            @Override public void callbackSuccess(String data) {
                post(new AmayaEvent.MoreCommentEvent(data));
            }

            @Override public void callbackError(int code, String msg) {

            }
        });
    }

}
