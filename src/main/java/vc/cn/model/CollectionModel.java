/*
 * Loads the collection list for an id via VCAPI.COLLECTION_LISTS and posts exactly one event per
 * success callback. A CollectionEvent is posted only for a non-empty body that parses to a
 * non-null CollectionBean.DataEntity with a non-zero count. Otherwise the error code is 925 for an
 * empty body or a zero count, and 924 for a null parse or any exception; a server failure passes
 * its own code through.
 */
package vc.cn.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.CollectionBean;

public class CollectionModel extends AmayaModel {

    private static CollectionModel collectionModel = new CollectionModel();

    private CollectionModel() {

    }

    public static CollectionModel getInstance() {
        return collectionModel;
    }


    public void search(int id) {

        VCAPI.COLLECTION_LISTS(id, new ICallBackListener() {
            @Override
            public void callbackSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    CollectionModel.this.post(new AmayaEvent.CollectionError(925, "暂无更多数据"));
                } else {
                    try {
                        CollectionBean.DataEntity data = JSON.parseObject(json, CollectionBean.DataEntity.class);
                        if (data == null) {
                            CollectionModel.this.post(new AmayaEvent.CollectionError(924, "暂无更多数据"));
                        } else {
                            // A reply with count 0 is reported as an error rather than delivered,
                            // so subscribers never get a CollectionEvent whose count is 0.
                            if(data.getCount() == 0){
                                CollectionModel.this.post(new AmayaEvent.CollectionError(925, "暂无更多数据"));
                            }else {
                                CollectionModel.this.post(new AmayaEvent.CollectionEvent(data));
                            }
                        }

                    } catch (Exception e) {
                        // The catch covers exceptions from getCount and post as well as from
                        // parsing, and each is reported as 924.
                        e.printStackTrace();
                        CollectionModel.this.post(new AmayaEvent.CollectionError(924, "数据异常"));
                    }

                }
            }

            @Override
            public void callbackError(int code, String errorMsg) {
                CollectionModel.this.post(new AmayaEvent.CollectionError(code, errorMsg));
            }
        });
    }
}
