/*
 * Binds the pull-to-refresh list, the empty-state layout and its text view of a PraisedActivity to
 * their fields. findRequiredView throws if any of the three ids is missing. unbind nulls all three
 * fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class PraisedActivity$$ViewBinder<T extends PraisedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    // castView casts the found view to the field's declared type, here PullToRefreshListView.
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'tvEmptyContent'");
    target.tvEmptyContent = finder.castView(view, R.id.tv_empty_content, "field 'tvEmptyContent'");
  }

  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.rlEmpty = null;
    target.tvEmptyContent = null;
  }
}
