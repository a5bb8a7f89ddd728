/*
 * Base presenter contract with lifecycle callbacks that receive an activity of type T, a subtype
 * of BaseActivity.
 */
package vc.cn.presenter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

import vc.cn.activity.BaseActivity;
import vc.cn.view.AmayaLoadingView;

public interface IAmayaPresenter<T extends BaseActivity> {

	void onStart(T visit);

	void onStop(T visit);

	void onResume(T visit);

	void onPause(T visit);

	void onCreate(T visit);

	void onDestroy();

	/**
	 * Hook for paged lists, given the list, loading view, data, footer click handler and adapter.
	 */
	void checkFooterView(ListView view, AmayaLoadingView loadingView,
			List dataSource, View.OnClickListener footerClickListener,
			BaseAdapter adapter);

}
