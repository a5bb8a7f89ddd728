/*
 * Base class for the app's presenters. It holds the activity from onCreate until onDestroy, and
 * its other lifecycle hooks are empty, so subclasses override only what they need. checkFooterView
 * shows or hides a load-more footer on a ListView and keeps that footer in the list's tag so that
 * later calls reuse it.
 */
package vc.cn.presenter.impl;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.BaseActivity;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.AmayaLoadingView;

public abstract class AmayaPresenter<T extends BaseActivity> implements IAmayaPresenter<T> {

    /**
     * Null before onCreate and again after onDestroy.
     */
    protected T mActivity;

    @Override
    public void onCreate(T activity) {
        this.mActivity = activity;
    }

    @Override
    public void onStart(T activity) {
    }

    @Override
    public void onResume(T activity) {
    }

    @Override
    public void onPause(T activity) {
    }

    @Override
    public void onStop(T activity) {
    }

    @Override
    public void onDestroy() {
        mActivity = null;
    }


    @Override
    public void checkFooterView(ListView listView, AmayaLoadingView footView, List list, View.OnClickListener listener, BaseAdapter adapter) {
        // A null footView falls back to the footer stored in the ListView's tag by an earlier
        // call.
        if (footView == null) {
            footView = (AmayaLoadingView) listView.getTag(R.id.id_tab_main_subcribe);
        }
        // Exactly 20 items shows the footer, and any other count removes it: 20 results add or
        // keep it, while 7 results drop it.
        if (list.size() == 20) {
            if (footView == null) {
                footView = new AmayaLoadingView(listView.getContext());
                listView.setTag(R.id.id_tab_main_subcribe, footView);
                footView.setId(R.id.id_tab_main_subcribe);
                footView.setOnClickListener(listener);
                listView.addFooterView(footView);
                listView.setAdapter(adapter);
            } else {
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footView);
                }
            }
        } else {
            if (listView.getFooterViewsCount() > 0 && footView != null) {
                listView.removeFooterView(footView);
            }
        }
        // The load-more text is reset on every call that has a footer, including right after it
        // was removed.
        if (footView != null) {
            footView.showResultText(R.string.click_load_more);
        }
    }
}
