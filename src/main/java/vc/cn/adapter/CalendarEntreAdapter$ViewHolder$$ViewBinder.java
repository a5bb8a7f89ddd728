/*
 * Binds the calendar-list row holder: bind finds each of sixteen views by resource id in the
 * source, casts it to the type of the matching holder field and assigns it, and unbind sets those
 * sixteen fields back to null. The holder is usable only after bind. Its fields, including the
 * block and no-data containers the adapter toggles, point at the views of whichever layout was
 * passed as source.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class CalendarEntreAdapter$ViewHolder$$ViewBinder<T extends CalendarEntreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so a layout lacking any of them, even one the shown adapter never writes
   * to, fails during binding with a message naming the field; a view of the wrong class fails in
   * castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_iv, "field 'llIv'");
    target.llIv = finder.castView(view, R.id.ll_iv, "field 'llIv'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
    target.tvTypeProfile = finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");
    view = finder.findRequiredView(source, R.id.ll_center, "field 'llCenter'");
    target.llCenter = finder.castView(view, R.id.ll_center, "field 'llCenter'");
    view = finder.findRequiredView(source, R.id.rl_investor, "field 'rlInvestor'");
    target.rlInvestor = finder.castView(view, R.id.rl_investor, "field 'rlInvestor'");
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_meet_type, "field 'tvMeetType'");
    target.tvMeetType = finder.castView(view, R.id.tv_meet_type, "field 'tvMeetType'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    view = finder.findRequiredView(source, R.id.ll_receive, "field 'llReceive'");
    target.llReceive = finder.castView(view, R.id.ll_receive, "field 'llReceive'");
    // llBlock and rlNoData are the two containers the adapter switches between, one for data rows
    // and one for the empty placeholder.
    view = finder.findRequiredView(source, R.id.ll_block, "field 'llBlock'");
    target.llBlock = finder.castView(view, R.id.ll_block, "field 'llBlock'");
    view = finder.findRequiredView(source, R.id.crying, "field 'crying'");
    target.crying = finder.castView(view, R.id.crying, "field 'crying'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
  }

  /**
   * Releases all view references in the same set that bind filled, so the holder can outlive its
   * row without holding on to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvOrdingTime = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.llIv = null;
    target.tvText = null;
    target.tvAmount = null;
    target.tvTypeProfile = null;
    target.llCenter = null;
    target.rlInvestor = null;
    target.tvConfirmTime = null;
    target.tvMeetType = null;
    target.tvConfirmPosition = null;
    target.llReceive = null;
    target.llBlock = null;
    target.crying = null;
    target.rlNoData = null;
  }
}
