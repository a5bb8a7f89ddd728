/*
 * Binds the two views a StayUnderWayFragment needs. bind looks up each id in source, failing with
 * the quoted field description if it is missing, then casts the view into the target's field.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class StayUnderWayFragment$$ViewBinder<T extends StayUnderWayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_invite, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mine_invite, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
  }

  /**
   * Clears both fields so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.llLoading = null;
  }
}
