/*
 * Finds the required name EditText by id and stores it in etEditname during bind; unbind sets that
 * field back to null, so the activity no longer references the view.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import vc.cn.R;

public class EditAuthoryActivity$$ViewBinder<T extends EditAuthoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editname, "field 'etEditname'");
    target.etEditname = finder.castView(view, R.id.et_editname, "field 'etEditname'");
  }

  @Override public void unbind(T target) {
    target.etEditname = null;
  }
}
