/*
 * Binds LoginActivity's view fields and click handlers from a view source. bind looks up each id
 * with findRequiredView and casts it into its field. For five of the ids it attaches a listener
 * that forwards the clicked view to target.OnClick, which decides the action by view id. unbind
 * sets the five fields back to null.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sits in the same package as LoginActivity so it can assign the activity's package-private fields
 * directly.
 */
public class LoginActivity$$ViewBinder<T extends vc.cn.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method that needs this id, for the error Butter
    // Knife raises when the view is missing.
    view = finder.findRequiredView(source, vc.cn.R.id.phone_num, "field 'phone_num'");
    target.phone_num = finder.castView(view, vc.cn.R.id.phone_num, "field 'phone_num'");
    view = finder.findRequiredView(source, vc.cn.R.id.password, "field 'password'");
    target.password = finder.castView(view, vc.cn.R.id.password, "field 'password'");
    view = finder.findRequiredView(source, vc.cn.R.id.forget_password, "field 'forget_password' and method 'OnClick'");
    target.forget_password = finder.castView(view, vc.cn.R.id.forget_password, "field 'forget_password'");
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, vc.cn.R.id.tv_login, "field 'tvLogin' and method 'OnClick'");
    target.tvLogin = finder.castView(view, vc.cn.R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, vc.cn.R.id.iv_eyes, "field 'ivEyes'");
    target.ivEyes = finder.castView(view, vc.cn.R.id.iv_eyes, "field 'ivEyes'");
    // This id is bound only for its click handler, so no field is stored and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, vc.cn.R.id.iv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, vc.cn.R.id.rl_eyes, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, vc.cn.R.id.tv_new_user, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone_num = null;
    target.password = null;
    target.forget_password = null;
    target.tvLogin = null;
    target.ivEyes = null;
  }
}
