/*
 * Connects the email editor's fields for ButterKnife: bind looks up the edit box and label by id,
 * casts each into the activity's field, and unbind clears both fields to null afterwards.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class EditPersonalEmailActivity$$ViewBinder<T extends EditPersonalEmailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editname, "field 'etEditemail'");
    target.etEditemail = finder.castView(view, R.id.et_editname, "field 'etEditemail'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
  }

  @Override public void unbind(T target) {
    target.etEditemail = null;
    target.tvText = null;
  }
}
