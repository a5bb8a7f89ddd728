/*
 * Binds the comment editor's text field onto the activity and nulls it on unbind; a layout without
 * et_content fails when bind runs.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class EditWebCommentActivity$$ViewBinder<T extends vc.cn.activity.EditWebCommentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    }

    @Override public void unbind(T target) {
        target.etContent = null;
    }
}
