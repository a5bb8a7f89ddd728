/*
 * Finds the pull_refresh_list view in source, casts it to PullToRefreshListView and stores it in
 * pullRefreshList; findRequiredView fails if the view is missing. unbind sets the field back to
 * null.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class MineStartupListActivity$$ViewBinder<T extends MineStartupListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
  }

  @Override public void unbind(T target) {
    target.pullRefreshList = null;
  }
}
