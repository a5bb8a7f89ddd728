/*
 * Binds FragmentList's pull-to-refresh list and loading-indicator fields to views found by id in
 * the source, and nulls both fields on unbind. Both lookups are required, so a layout missing
 * either id fails at bind time, not later.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class FragmentList$$ViewBinder<T extends FragmentList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.<PullToRefreshListView>castView(view, R.id.pullToRefreshListView, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.<LinearLayout>castView(view, R.id.ll_loading, "field 'llLoading'");
  }

  /**
   * The fragment reaches this through ButterKnife.unbind in onDestroyView. Afterwards both fields
   * read null.
   */
  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.llLoading = null;
  }
}
