/*
 * ButterKnife binder for EditNameActivity: bind finds the required name input and label views by
 * id in source and stores them in the target's fields, and unbind sets both back to null.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either id has no view, bind fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.et_editname, "field 'etEditeName'");
    target.etEditeName = finder.castView(view, R.id.et_editname, "field 'etEditeName'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    target.etEditeName = null;
    target.tvText = null;
  }
}
