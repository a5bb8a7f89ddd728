/*
 * Connects a RecommentFragment to its layout. bind looks up the pull-to-refresh list, the
 * empty-state layout and the filter container by id in source and stores each in the target's
 * field, and unbind sets those three fields back to null.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class RecommentFragment$$ViewBinder<T extends RecommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is the text its
    // error reports.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.container_filter, "field 'containerFilter'");
    target.containerFilter = finder.castView(view, R.id.container_filter, "field 'containerFilter'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.rl_empty = null;
    target.containerFilter = null;
  }
}
