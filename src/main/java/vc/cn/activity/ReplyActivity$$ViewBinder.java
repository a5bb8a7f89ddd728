/*
 * Connects a ReplyActivity to its views. bind finds the pull-to-refresh list, the empty-state
 * layout and its text by id, casts each to its field's type and stores it, failing if any id is
 * missing. unbind sets the same three fields back to null.
 */
package vc.cn.activity;

import android.view.View;

public class ReplyActivity$$ViewBinder<T extends vc.cn.activity.ReplyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, vc.cn.R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, vc.cn.R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, vc.cn.R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, vc.cn.R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, vc.cn.R.id.tv_empty_content, "field 'tvEmptyContent'");
    target.tvEmptyContent = finder.castView(view, vc.cn.R.id.tv_empty_content, "field 'tvEmptyContent'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.rlEmpty = null;
    target.tvEmptyContent = null;
  }
}
