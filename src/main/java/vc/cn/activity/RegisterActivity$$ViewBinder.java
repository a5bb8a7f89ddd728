/*
 * Connects a RegisterActivity to its layout. bind looks up each view by id in source, casts it to
 * the type of the matching target field and stores it there. It also attaches click listeners that
 * forward to the activity's get_verify_code and onClick methods. unbind later clears the stored
 * fields. bind must run after the activity's layout is in place, because every lookup here is
 * required.
 */
package vc.cn.activity;

import android.view.View;

public class RegisterActivity$$ViewBinder<T extends vc.cn.activity.RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error built from the quoted description if the id is
   * not found in source, so a layout missing any of these ids stops binding at that lookup. The
   * description names both the field and the method when one view serves both.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, vc.cn.R.id.phone_num, "field 'phone_num'");
    target.phone_num = finder.castView(view, vc.cn.R.id.phone_num, "field 'phone_num'");
    view = finder.findRequiredView(source, vc.cn.R.id.verify_code, "field 'verify_code'");
    target.verify_code = finder.castView(view, vc.cn.R.id.verify_code, "field 'verify_code'");
    view = finder.findRequiredView(source, vc.cn.R.id.password, "field 'password'");
    target.password = finder.castView(view, vc.cn.R.id.password, "field 'password'");
    view = finder.findRequiredView(source, vc.cn.R.id.get_verify_code, "field 'get_verify_code' and method 'get_verify_code'");
    target.get_verify_code = finder.castView(view, vc.cn.R.id.get_verify_code, "field 'get_verify_code'");
    // This view is both stored in a field and given a listener. The debouncing wrapper suppresses
    // rapid repeat clicks before calling the activity's get_verify_code method.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.get_verify_code();
        }
      });
    view = finder.findRequiredView(source, vc.cn.R.id.iv_eyes, "field 'ivEyes'");
    target.ivEyes = finder.castView(view, vc.cn.R.id.iv_eyes, "field 'ivEyes'");
    view = finder.findRequiredView(source, vc.cn.R.id.textInputLayout_phone, "field 'textInputLayoutPhone'");
    target.textInputLayoutPhone = finder.castView(view, vc.cn.R.id.textInputLayout_phone, "field 'textInputLayoutPhone'");
    view = finder.findRequiredView(source, vc.cn.R.id.textInputLayout_code, "field 'textInputLayoutCode'");
    target.textInputLayoutCode = finder.castView(view, vc.cn.R.id.textInputLayout_code, "field 'textInputLayoutCode'");
    view = finder.findRequiredView(source, vc.cn.R.id.textInputLayout_pwd, "field 'textInputLayoutPwd'");
    target.textInputLayoutPwd = finder.castView(view, vc.cn.R.id.textInputLayout_pwd, "field 'textInputLayoutPwd'");
    view = finder.findRequiredView(source, vc.cn.R.id.rb_button, "field 'rbButton' and method 'onClick'");
    target.rbButton = finder.castView(view, vc.cn.R.id.rb_button, "field 'rbButton'");
    // rbButton and tvRegist both route into the same onClick, which switches on the clicked view's
    // id to decide what happens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, vc.cn.R.id.tv_regist, "field 'tvRegist' and method 'onClick'");
    target.tvRegist = finder.castView(view, vc.cn.R.id.tv_regist, "field 'tvRegist'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back, eye-toggle, re-login and agreement views are looked up only to receive a listener;
    // no field holds them, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, vc.cn.R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, vc.cn.R.id.rl_eyes, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, vc.cn.R.id.tv_relogin, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, vc.cn.R.id.tv_deal, "method 'onClick'");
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
   * Nulls the ten fields that bind assigned, so the activity no longer refers to those views.
   */
  @Override public void unbind(T target) {
    target.phone_num = null;
    target.verify_code = null;
    target.password = null;
    target.get_verify_code = null;
    target.ivEyes = null;
    target.textInputLayoutPhone = null;
    target.textInputLayoutCode = null;
    target.textInputLayoutPwd = null;
    target.rbButton = null;
    target.tvRegist = null;
  }
}
