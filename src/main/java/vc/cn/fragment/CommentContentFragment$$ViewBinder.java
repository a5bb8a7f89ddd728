/*
 * ButterKnife calls bind after inflation to fill the fragment's two fields from the view tree, and
 * calls unbind to clear them.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Binds the text and the tag container of comment_content_fragment.
 */
public class CommentContentFragment$$ViewBinder<T extends CommentContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_evaluate_desc, "field 'tvEvaluateDesc'");
    target.tvEvaluateDesc = finder.castView(view, R.id.tv_evaluate_desc, "field 'tvEvaluateDesc'");
    view = finder.findRequiredView(source, R.id.fl_tags, "field 'flTags'");
    target.flTags = finder.castView(view, R.id.fl_tags, "field 'flTags'");
  }

  @Override public void unbind(T target) {
    target.tvEvaluateDesc = null;
    target.flTags = null;
  }
}
