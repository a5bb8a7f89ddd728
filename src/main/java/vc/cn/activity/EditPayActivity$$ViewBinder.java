/*
 * Binds EditPayActivity's required fee input by id into etPay, and clears that field again on
 * unbind.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import vc.cn.R;

public class EditPayActivity$$ViewBinder<T extends EditPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pay, "field 'etPay'");
    target.etPay = finder.castView(view, R.id.et_pay, "field 'etPay'");
  }

  @Override public void unbind(T target) {
    target.etPay = null;
  }
}
