/*
 * Wires the views of a FragmentOpinion's layout into the fragment's fields and clears them again.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target. The rl_right view also gets a click listener that forwards to onShow. unbind
 * nulls the same six fields, so a later bind repeats every lookup.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class FragmentOpinion$$ViewBinder<T extends FragmentOpinion> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = (RelativeLayout) finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
    // The description names both the field and the click method, so a missing rl_right view is
    // reported against both of them.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onShow'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The debouncing listener filters rapid repeated taps before onShow runs, so one quick double
    // tap does not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShow(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_topView, "field 'rlTopView'");
    target.rlTopView = (RelativeLayout) finder.castView(view, R.id.rl_topView, "field 'rlTopView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
  }

  /**
   * Only the field references are cleared; the click listener set on rl_right stays attached to
   * that view.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.rlEmpty = null;
    target.rlRight = null;
    target.rlTopView = null;
    target.tv_name = null;
    target.ivRight = null;
  }
}
