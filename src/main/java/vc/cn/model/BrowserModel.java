package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.VisitorsBean;

/**
 * Eager singleton that posts visitor lists on the EventBus.
 */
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
                // An empty body is posted as InvestorError with code 925, a different event from
                // the VisitorsError used below.
                if (TextUtils.isEmpty(json)) {
                    BrowserModel.this.post(new AmayaEvent.InvestorError(925, "暂无更多数据"));
                } else {
                    // A malformed body makes parseObject throw, and nothing here catches it.
                    VisitorsBean.DataEntity visitorsEntity = JSON.parseObject(json, VisitorsBean.DataEntity.class);
                    if (visitorsEntity == null) {
                        // A body that parses to null also reports 925 and "暂无更多数据", as
                        // VisitorsError.
                        BrowserModel.this.post(new AmayaEvent.VisitorsError(925, "暂无更多数据"));
                    } else {
                        BrowserModel.this.post(new AmayaEvent.VisitorsEvent(visitorsEntity));
                    }

                }
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                BrowserModel.this.post(new AmayaEvent.VisitorsError(code, errorMsg));
            }
        });
    }
}
