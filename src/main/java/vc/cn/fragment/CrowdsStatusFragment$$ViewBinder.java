/*
 * Connects CrowdsStatusFragment's single pull-to-refresh list field to the pull_refresh_list view
 * of a layout, failing through the finder when that id is absent, and sets the field back to null
 * on unbind.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class CrowdsStatusFragment$$ViewBinder<T extends CrowdsStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
