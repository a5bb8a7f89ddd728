/*
 * Assigns the comment EditText and the remaining-count TextView of a PayCommentActivity from their
 * layout ids, failing when either is missing. unbind sets both fields back to null.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class PayCommentActivity$$ViewBinder<T extends PayCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_editname, "field 'etEditname'");
    target.etEditname = finder.castView(view, R.id.et_editname, "field 'etEditname'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.etEditname = null;
    target.tvCount = null;
  }
}
