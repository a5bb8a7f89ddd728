/*
 * Looks up the main screen's pager and tab container in the given source and stores them in the
 * target's mViewPager and tabParent fields. It then attaches a click listener to each of five tab
 * views, and every listener hands the clicked view to target.onTabClick. Each lookup goes through
 * findRequiredView, so a layout without one of these ids makes binding fail instead of leaving a
 * null field.
 */
package vc.cn.presenter.impl;

import android.view.View;

import vc.cn.R;

public class MainPresenter$$ViewBinder<T extends vc.cn.presenter.impl.MainPresenter> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source; the quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.amaya_main_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.amaya_main_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.amaya_tab_parent, "field 'tabParent'");
    target.tabParent = finder.castView(view, R.id.amaya_tab_parent, "field 'tabParent'");
    view = finder.findRequiredView(source, R.id.amaya_tab_hots, "method 'onTabClick'");
    // Each tab gets its own listener, but all five forward to the same onTabClick, which tells the
    // tabs apart by view id. DebouncingOnClickListener ignores a click that arrives right after
    // one it has just handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.amaya_tab_msgs, "method 'onTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.amaya_tab_opinion, "method 'onTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.amaya_tab_streets, "method 'onTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.amaya_tab_mine, "method 'onTabClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listeners stay attached to the tab views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.tabParent = null;
  }
}
