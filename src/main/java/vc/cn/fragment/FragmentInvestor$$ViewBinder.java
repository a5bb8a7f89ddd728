/*
 * Binds the four view fields of FragmentInvestor to views looked up by id in the given source, and
 * clears them again on unbind. bind finds each required view, casts it to the field's type and
 * stores it on the target. For the rl_right container it also installs a click listener that
 * forwards to the target's onClick. unbind nulls the same four fields, so the fragment keeps no
 * views after its own view is gone.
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

public class FragmentInvestor$$ViewBinder<T extends FragmentInvestor> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.<PullToRefreshListView>castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
    // One view serves both a field and the click handler, so its lookup message names both, and
    // the listener below is attached to this same view.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.<RelativeLayout>castView(view, R.id.rl_right, "field 'rlRight'");
    // The library's debouncing listener drops rapid repeat clicks before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.<ImageView>castView(view, R.id.iv_right, "field 'ivRight'");
  }

  /**
   * This is called through ButterKnife.unbind. Nulling the fields means later code must not assume
   * the views still exist.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.tv_name = null;
    target.rlRight = null;
    target.ivRight = null;
  }
}
