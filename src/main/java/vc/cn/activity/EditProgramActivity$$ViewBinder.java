/*
 * Wires the project edit screen's two text inputs, its profile-length counter and their two
 * container layouts onto the activity's fields, and clears them again when the binding is
 * released.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class EditProgramActivity$$ViewBinder<T extends vc.cn.activity.EditProgramActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up in source by id and cast to the field's type. The quoted description
     * names the field in the error raised when a required view is absent, so a layout lacking any
     * of these five ids fails at bind time.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_editname, "field 'etEditname'");
        target.etEditname = finder.castView(view, R.id.et_editname, "field 'etEditname'");
        view = finder.findRequiredView(source, R.id.rl_edit_name, "field 'rlEditName'");
        target.rlEditName = finder.castView(view, R.id.rl_edit_name, "field 'rlEditName'");
        view = finder.findRequiredView(source, R.id.et_editprofile, "field 'etEditprofile'");
        target.etEditprofile = finder.castView(view, R.id.et_editprofile, "field 'etEditprofile'");
        view = finder.findRequiredView(source, R.id.et_profile_length, "field 'etProfileLength'");
        target.etProfileLength = finder.castView(view, R.id.et_profile_length, "field 'etProfileLength'");
        view = finder.findRequiredView(source, R.id.rl_edit_profile, "field 'rlEditProfile'");
        target.rlEditProfile = finder.castView(view, R.id.rl_edit_profile, "field 'rlEditProfile'");
    }

    @Override public void unbind(T target) {
        target.etEditname = null;
        target.rlEditName = null;
        target.etEditprofile = null;
        target.etProfileLength = null;
        target.rlEditProfile = null;
    }
}
