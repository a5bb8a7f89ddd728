/*
 * Presenter contract for a list header: show it, toggle a view, fill from JSON.
 */
package vc.cn.presenter;

import android.view.View;

import org.json.JSONObject;

public interface IChatFileTypePresenter {

	void showListHeader();

	void setViewVisibility(View view, Boolean spread);

	void setHeaderData(JSONObject json_object);
}
