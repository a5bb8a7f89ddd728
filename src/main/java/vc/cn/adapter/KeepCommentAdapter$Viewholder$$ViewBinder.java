/*
 * Connects each field of KeepCommentAdapter.Viewholder to its view in an inflated row, and later
 * clears those references. bind looks up eleven ids under the source, casts each view to the
 * field's declared type and stores it on the target. unbind sets the same eleven fields back to
 * null. ButterKnife.bind in the holder's constructor reaches this class through ButterKnife, so
 * bind has finished before the adapter reads any holder field.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class KeepCommentAdapter$Viewholder$$ViewBinder<T extends KeepCommentAdapter.Viewholder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required. findRequiredView throws with the quoted field name when the id is
   * absent from source, so a row layout missing any of these ids fails at bind instead of leaving
   * a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every lookup. castView converts it to the field's declared type
    // (TextView, RoundedImageView or ImageView), and a type mismatch between layout and field
    // surfaces here with the same quoted name.
    view = finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
    view = finder.findRequiredView(source, R.id.tv_guide_money, "field 'tvGuideMoney'");
    target.tvGuideMoney = finder.castView(view, R.id.tv_guide_money, "field 'tvGuideMoney'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
    target.tvProgramName = finder.castView(view, R.id.tv_program_name, "field 'tvProgramName'");
    view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
    view = finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
    target.tvTagTwo = finder.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
    view = finder.findRequiredView(source, R.id.tv_program_profile, "field 'tvProgramProfile'");
    target.tvProgramProfile = finder.castView(view, R.id.tv_program_profile, "field 'tvProgramProfile'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
  }

  /**
   * Clears exactly the eleven fields that bind set, so the holder stops referring to the row's
   * views; any field read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.tvOrdingTime = null;
    target.tvGuideMoney = null;
    target.ivAvatar = null;
    target.tvProgramName = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvProgramProfile = null;
    target.tvStatus = null;
    target.ivComment = null;
    target.tvConfirmTime = null;
    target.tvConfirmPosition = null;
  }
}
