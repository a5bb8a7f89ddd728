/*
 * Copies nine view references from the inflated layout into a MineCommentReplayRemarkActivity's
 * fields, and unbind clears them again. ButterKnife runs bind when the activity calls
 * ButterKnife.bind, so the fields are null before that and after unbind.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class MineCommentReplayRemarkActivity$$ViewBinder<T extends vc.cn.activity.MineCommentReplayRemarkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id in source and casts the view to the field's type.
   * findRequiredView throws, naming the field, when the id is absent, so all nine views must exist
   * in the layout or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_edit_mine_comment, "field 'etEditMineComment'");
    target.etEditMineComment = finder.castView(view, R.id.et_edit_mine_comment, "field 'etEditMineComment'");
    view = finder.findRequiredView(source, R.id.tv_num_length, "field 'tvNumLength'");
    target.tvNumLength = finder.castView(view, R.id.tv_num_length, "field 'tvNumLength'");
    view = finder.findRequiredView(source, R.id.tv_reply_title, "field 'tvReplyTitle'");
    target.tvReplyTitle = finder.castView(view, R.id.tv_reply_title, "field 'tvReplyTitle'");
    view = finder.findRequiredView(source, R.id.tagContent, "field 'tagContent'");
    target.tagContent = finder.castView(view, R.id.tagContent, "field 'tagContent'");
    view = finder.findRequiredView(source, R.id.iv_star1, "field 'ivStar1'");
    target.ivStar1 = finder.castView(view, R.id.iv_star1, "field 'ivStar1'");
    view = finder.findRequiredView(source, R.id.iv_star2, "field 'ivStar2'");
    target.ivStar2 = finder.castView(view, R.id.iv_star2, "field 'ivStar2'");
    view = finder.findRequiredView(source, R.id.iv_star3, "field 'ivStar3'");
    target.ivStar3 = finder.castView(view, R.id.iv_star3, "field 'ivStar3'");
    view = finder.findRequiredView(source, R.id.iv_star4, "field 'ivStar4'");
    target.ivStar4 = finder.castView(view, R.id.iv_star4, "field 'ivStar4'");
    view = finder.findRequiredView(source, R.id.iv_star5, "field 'ivStar5'");
    target.ivStar5 = finder.castView(view, R.id.iv_star5, "field 'ivStar5'");
  }

  /**
   * Nulls the same nine fields that bind set, so the activity no longer holds the views; they must
   * not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.etEditMineComment = null;
    target.tvNumLength = null;
    target.tvReplyTitle = null;
    target.tagContent = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
  }
}
