/*
 * Connects CrowdsActivity to its layout: bind looks up the required pull-to-refresh list by id and
 * stores it in mPullRefreshListView, and unbind clears that field so the activity no longer holds
 * the view.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class CrowdsActivity$$ViewBinder<T extends CrowdsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
  }
}
