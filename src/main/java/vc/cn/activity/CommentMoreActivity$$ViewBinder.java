/*
 * Attaches CommentMoreActivity's empty-state layout and pull-to-refresh list. bind looks up each
 * required view by id, casts it to the field type and assigns it; unbind sets both fields back to
 * null.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class CommentMoreActivity$$ViewBinder<T extends vc.cn.activity.CommentMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    target.rlEmpty = null;
    target.mPullRefreshListView = null;
  }
}
