/*
 * Binds the single name input for ButterKnife, finding it by id and casting it into etEditname,
 * and unbind resets that field to null.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import vc.cn.R;

public class EditPersonalNameActivity$$ViewBinder<T extends EditPersonalNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editname, "field 'etEditname'");
    target.etEditname = finder.castView(view, R.id.et_editname, "field 'etEditname'");
  }

  @Override public void unbind(T target) {
    target.etEditname = null;
  }
}
