/*
 * Binds CommentFinishActivity's time and content text views to fields. It also routes clicks on
 * two other views to the activity's shared OnClick(View) method, and clears the two fields on
 * unbind.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class CommentFinishActivity$$ViewBinder<T extends CommentFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    // Both tv_comment_investor and tv_complaint call the same OnClick, passing the clicked view p0
    // so the method can switch on its id. Neither view is stored.
    view = finder.findRequiredView(source, R.id.tv_comment_investor, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complaint, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only tvTime and tvCommentContent are fields, so only they are nulled; the click listeners stay
   * on their views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvCommentContent = null;
  }
}
