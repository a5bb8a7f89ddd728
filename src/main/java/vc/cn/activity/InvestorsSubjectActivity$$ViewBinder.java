/*
 * Binds the empty-state layout and the pull-to-refresh list into an InvestorsSubjectActivity by
 * id. Binding fails if either view is missing from the layout.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class InvestorsSubjectActivity$$ViewBinder<T extends vc.cn.activity.InvestorsSubjectActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
  }

  /**
   * Clears both view fields so the binder keeps no reference to them.
   */
  @Override public void unbind(T target) {
    target.rlEmpty = null;
    target.mPullRefreshListView = null;
  }
}
