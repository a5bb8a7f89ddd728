/*
 * Binds the et_comment view of a PostCommentActivity into its etComment field, failing if the
 * layout lacks it, and clears that field on unbind.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import vc.cn.R;

public class PostCommentActivity$$ViewBinder<T extends PostCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
  }

  @Override public void unbind(T target) {
    target.etComment = null;
  }
}
