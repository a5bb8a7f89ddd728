/*
 * Eagerly created singleton with two searches. search() sends type, location, industry and keyword
 * filters to VCAPI.searchRemain and posts SearchTagEvent. associatorSearch() sends a query string
 * to VCAPI.associateSearchApi and posts SearchtAssocaiteEvent. Replies are passed on as unparsed
 * text, and failures post the matching error event with code and message.
 */
package vc.cn.model;

public class SearchTagModel extends AmayaModel {
    private static SearchTagModel searchTagModel = new SearchTagModel();

    private SearchTagModel() {
    }

    public static SearchTagModel getInstance() {
        return searchTagModel;
    }

    /**
     * All four filters are strings forwarded to VCAPI unchanged.
     */
    public void search(String type, String locations, String industries, String keywords) {
        VCAPI.searchRemain(type, locations, industries, keywords, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.SearchTagEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.SearchTagError(code, msg));
            }
        });
    }

    public void associatorSearch(String query) {
        VCAPI.associateSearchApi(query, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                post(new AmayaEvent.SearchtAssocaiteEvent(data));
            }

            @Override
            public void callbackError(int code, String msg) {
                post(new AmayaEvent.SearchtAssocaiteError(code, msg));
            }
        });
    }
}
