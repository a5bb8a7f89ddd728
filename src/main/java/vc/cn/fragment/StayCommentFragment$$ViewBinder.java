/*
 * Connects a StayCommentFragment to its layout. bind stores the view with id mine_invite and the
 * loading layout from source in the target's two fields, and unbind sets both back to null.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class StayCommentFragment$$ViewBinder<T extends StayCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_invite, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.mine_invite, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.llLoading = null;
  }
}
