/*
 * Loads the visitors list for one investor id through VCAPI.VISIST_LISTS and reports it on the
 * event bus. Only a non-empty body that parses to a non-null VisitorsBean.DataEntity becomes a
 * VisitorsEvent. Every other success case, and every server error, becomes a VisitorsError.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import vc.cn.bean.VisitorsBean;

public class BrowserModel extends AmayaModel {
    private static BrowserModel browserModel = new BrowserModel();

    private BrowserModel() {

    }

    public static BrowserModel getInstance() {
        return browserModel;
    }

    public void search(int investor_id) {
        VCAPI.VISIST_LISTS(investor_id, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {
                // An empty body is posted as VisitorsError with code 925, the same event used below.
                if (TextUtils.isEmpty(json)) {
                    BrowserModel.this.post(new AmayaEvent.VisitorsError(925, "暂无更多数据"));
                } else {
                    // A malformed body makes parseObject throw; it is then handled like a null result.
                    VisitorsBean.DataEntity visitorsEntity = null;
                    try {
                        visitorsEntity = JSON.parseObject(json, VisitorsBean.DataEntity.class);
                    } catch (JSONException e) {
                        visitorsEntity = null;
                    }
                    // This branch is reached both when parseObject threw and when it returned
                    // null, so both cases post the same VisitorsError.
                    if (visitorsEntity == null) {
                        BrowserModel.this.post(new AmayaEvent.VisitorsError(925, "暂无更多数据"));
                    } else {
                        BrowserModel.this.post(new AmayaEvent.VisitorsEvent(visitorsEntity));
                    }

                }
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                // Server failures keep the code and message passed in, unlike the fixed 925 used
                // for empty or unparseable bodies.
                BrowserModel.this.post(new AmayaEvent.VisitorsError(code, errorMsg));
            }
        });
    }
}
