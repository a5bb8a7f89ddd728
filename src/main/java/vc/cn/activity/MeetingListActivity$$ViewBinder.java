/*
 * Binds the pull-to-refresh list view from the layout onto the list activity's field, and clears
 * that field again on unbind.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class MeetingListActivity$$ViewBinder<T extends MeetingListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
        target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    }

    /**
     * Nulling the field drops the view reference once the binding is released.
     */
    @Override public void unbind(T target) {
        target.mPullRefreshListView = null;
    }
}
