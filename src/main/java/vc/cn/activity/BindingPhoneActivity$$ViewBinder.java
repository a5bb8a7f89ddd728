/*
 * Connects BindingPhoneActivity's layout to its annotated fields for ButterKnife. bind looks up
 * each required view by id in source, casts it to the field's type and stores it on the target.
 * The three clickable views get debounced listeners that all forward to target.onClick. unbind
 * nulls the same eight fields so the activity holds no view references afterwards, but the
 * listeners stay on the views.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is not in the bound layout, so every
    // id used here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.textInputLayout_phone, "field 'textInputLayoutPhone'");
    target.textInputLayoutPhone = finder.castView(view, R.id.textInputLayout_phone, "field 'textInputLayoutPhone'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.textInputLayout_code, "field 'textInputLayoutCode'");
    target.textInputLayoutCode = finder.castView(view, R.id.textInputLayout_code, "field 'textInputLayoutCode'");
    view = finder.findRequiredView(source, R.id.verify_code_block, "field 'verifyCodeBlock'");
    target.verifyCodeBlock = finder.castView(view, R.id.verify_code_block, "field 'verifyCodeBlock'");
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'getVerifyCode' and method 'onClick'");
    target.getVerifyCode = finder.castView(view, R.id.get_verify_code, "field 'getVerifyCode'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verfy_code, "field 'llVerfyCode'");
    target.llVerfyCode = finder.castView(view, R.id.ll_verfy_code, "field 'llVerfyCode'");
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tvBinding' and method 'onClick'");
    target.tvBinding = finder.castView(view, R.id.tv_binding, "field 'tvBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The back image has no field and only its click handler is bound, which is why unbind has no
    // line for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneNum = null;
    target.textInputLayoutPhone = null;
    target.verifyCode = null;
    target.textInputLayoutCode = null;
    target.verifyCodeBlock = null;
    target.getVerifyCode = null;
    target.llVerfyCode = null;
    target.tvBinding = null;
  }
}
