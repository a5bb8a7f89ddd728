/*
 * Connects SettingActivity's layout views to its fields and sends taps on the settings rows and
 * the logout text to its onClick. Each view is found by id in source through the Finder. The
 * version text and the logout container are only stored. The five rows get only a debouncing
 * listener, and the logout text gets both a field and a listener. unbind clears the three stored
 * fields and leaves the listeners on the views.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class SettingActivity$$ViewBinder<T extends vc.cn.activity.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The version label is stored for display only and gets no listener.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // The error description names both the field and the method because this view is stored and
    // also clickable.
    view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
    target.llOut = finder.castView(view, R.id.ll_out, "field 'llOut'");
    // The settings rows have no field. Each just forwards its taps to the shared onClick, which
    // tells them apart by id.
    view = finder.findRequiredView(source, R.id.rl_modify_pwd, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_help, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_good_commnet, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only tvVersion, tvOut and llOut were stored, so only they are cleared here.
   */
  @Override public void unbind(T target) {
    target.tvVersion = null;
    target.tvOut = null;
    target.llOut = null;
  }
}
