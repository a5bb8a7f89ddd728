/*
 * Binds SubscriptionFragment's list, empty layout, tag bar and tag link from a layout. It also
 * routes clicks on the tag link to the fragment's onClick. Each required view is looked up by id
 * in source and cast into the matching target field; a missing view fails with the quoted
 * description.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class SubscriptionFragment$$ViewBinder<T extends SubscriptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.rl_subscription_tag, "field 'rlSubscriptionTag'");
    target.rlSubscriptionTag = finder.castView(view, R.id.rl_subscription_tag, "field 'rlSubscriptionTag'");
    view = finder.findRequiredView(source, R.id.tv_subscrip_tag, "field 'tvSubscripTag' and method 'onClick'");
    target.tvSubscripTag = finder.castView(view, R.id.tv_subscrip_tag, "field 'tvSubscripTag'");
    // The listener is set on the same view held in tvSubscripTag. A DebouncingOnClickListener
    // forwards a click to onClick through doClick only when clicks are not coming in too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.rl_empty = null;
    target.rlSubscriptionTag = null;
    target.tvSubscripTag = null;
  }
}
