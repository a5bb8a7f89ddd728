/*
 * Shares one debounced listener among the three buttons; it passes the tapped view to
 * PreLoginActivity.onClick, which tells them apart by id. The activity keeps no view fields, so
 * unbind has nothing to clear.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * Wires the three buttons of activity_pre_login to PreLoginActivity.onClick.
 */
public class PreLoginActivity$$ViewBinder<T extends PreLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One instance serves all three views, so a tap right after a tap on another button can be
    // dropped too.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tv_guest, "method 'onClick'");
    view.setOnClickListener(listener);
  }

  /**
   * No fields were bound, so there is nothing to release.
   */
  @Override public void unbind(T target) {
  }
}
