/*
 * Looks up the refreshable meeting list and the loading panel by id, stores them on the
 * FragmentCalendar target, and clears both fields on unbind.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class FragmentCalendar$$ViewBinder<T extends FragmentCalendar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Binding stops with an exception if either id is missing from the layout.
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.llLoading = null;
  }
}
