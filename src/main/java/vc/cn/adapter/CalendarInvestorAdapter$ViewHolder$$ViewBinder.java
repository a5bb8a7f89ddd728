/*
 * Connects the twelve view fields of the calendar investor row holder to the views in a row
 * layout, and detaches them again. bind looks up each field's view by resource id in the source
 * view and casts it to the field's declared type. unbind sets the same fields back to null.
 * ButterKnife.bind on a holder drives bind, so the holder's fields can only be used after that
 * call.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class CalendarInvestorAdapter$ViewHolder$$ViewBinder<T extends CalendarInvestorAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is absent from the source layout, findRequiredView fails
   * with the quoted field description, so the layout must contain all twelve ids. castView then
   * checks the found view against the field type, so for example iv_avatar must be a
   * RoundedImageView and rl_no_data a RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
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
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_meet_type, "field 'tvMeetType'");
    target.tvMeetType = finder.castView(view, R.id.tv_meet_type, "field 'tvMeetType'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    view = finder.findRequiredView(source, R.id.ll_receive, "field 'llReceive'");
    target.llReceive = finder.castView(view, R.id.ll_receive, "field 'llReceive'");
    view = finder.findRequiredView(source, R.id.ll_block, "field 'llBlock'");
    target.llBlock = finder.castView(view, R.id.ll_block, "field 'llBlock'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the holder stops referencing the row views.
   * Reading any of these fields afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.tvOrdingTime = null;
    target.ivAvatar = null;
    target.tvProgramName = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvProgramProfile = null;
    target.tvConfirmTime = null;
    target.tvMeetType = null;
    target.tvConfirmPosition = null;
    target.llReceive = null;
    target.llBlock = null;
    target.rlNoData = null;
  }
}
