/*
 * Typed request callback: parseData converts the body to T, while onResponse and onErrorResponse
 * report outcomes.
 */
package vc.cn.model;

import org.json.JSONException;

public interface IAmayaListener<T> {
    void onResponse(T data);

    void onErrorResponse(int code, String errorMsg);

    T parseData(String json) throws JSONException;
}
