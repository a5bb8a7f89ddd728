/*
 * Finds the editor and the remaining-length text by id and casts each into the activity's field. A
 * missing id makes binding fail with the quoted description. unbind sets both fields back to null.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class PersonalProfileActivity$$ViewBinder<T extends PersonalProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editprofile, "field 'etEditprofile'");
    target.etEditprofile = finder.castView(view, R.id.et_editprofile, "field 'etEditprofile'");
    view = finder.findRequiredView(source, R.id.et_profile_length, "field 'etProfileLength'");
    target.etProfileLength = finder.castView(view, R.id.et_profile_length, "field 'etProfileLength'");
  }

  @Override public void unbind(T target) {
    target.etEditprofile = null;
    target.etProfileLength = null;
  }
}
