/*
 * Fills KeepCommentFragment's two fields from its inflated layout: the pull-to-refresh list under
 * id mine_invite and the loading layout. findRequiredView throws if either id is missing, and
 * unbind clears both fields.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class KeepCommentFragment$$ViewBinder<T extends KeepCommentFragment> implements ButterKnife.ViewBinder<T> {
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
