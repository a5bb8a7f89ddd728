/*
 * Connects CommentInvestorActivity to its layout. bind finds each required view by id, casts it to
 * the field's type and stores it on the target. It then routes clicks on the post_comment view to
 * target.OnClick through a DebouncingOnClickListener, which lets only one click through in a short
 * burst. unbind clears the four view fields but leaves the click listener on the view.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class CommentInvestorActivity$$ViewBinder<T extends vc.cn.activity.CommentInvestorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the layout lacks this id, so a
    // missing view fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.tagContent, "field 'tagContent'");
    target.tagContent = finder.castView(view, R.id.tagContent, "field 'tagContent'");
    view = finder.findRequiredView(source, R.id.et_edit_comment, "field 'etEditComment'");
    target.etEditComment = finder.castView(view, R.id.et_edit_comment, "field 'etEditComment'");
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.post_comment, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tagContent = null;
    target.etEditComment = null;
    target.tvContentCount = null;
    target.ratingBar = null;
  }
}
