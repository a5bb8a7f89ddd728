/*
 * Copies the views of the meeting-arrangement screen into the matching fields of a
 * SendMeetingActivity, and clears them again later. bind looks up each view by resource id in the
 * given source and casts it to the type of the field it is assigned to. unbind sets the same nine
 * fields back to null. bind must run before the activity reads any of those fields, and the fields
 * are unusable again after unbind.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class SendMeetingActivity$$ViewBinder<T extends SendMeetingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field declaration order, and each one pairs findRequiredView with castView. The
   * cast type comes from the field being assigned, so tvMeetingAddress receives an EditText while
   * rlMeetingLongTime receives a TextView. The description string names the field that each lookup
   * fills.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_switch_to_black, "field 'ivSwitchToBlack'");
    target.ivSwitchToBlack = finder.castView(view, R.id.iv_switch_to_black, "field 'ivSwitchToBlack'");
    view = finder.findRequiredView(source, R.id.tv_meeting_address, "field 'tvMeetingAddress'");
    target.tvMeetingAddress = finder.castView(view, R.id.tv_meeting_address, "field 'tvMeetingAddress'");
    view = finder.findRequiredView(source, R.id.rv_meeting_address_block, "field 'rvMeetingAddressBlock'");
    target.rvMeetingAddressBlock = finder.castView(view, R.id.rv_meeting_address_block, "field 'rvMeetingAddressBlock'");
    view = finder.findRequiredView(source, R.id.tv_meeting_date, "field 'tvMeetingDate'");
    target.tvMeetingDate = finder.castView(view, R.id.tv_meeting_date, "field 'tvMeetingDate'");
    view = finder.findRequiredView(source, R.id.rl_meeting_date_block, "field 'rlMeetingDateBlock'");
    target.rlMeetingDateBlock = finder.castView(view, R.id.rl_meeting_date_block, "field 'rlMeetingDateBlock'");
    view = finder.findRequiredView(source, R.id.tv_meeting_start, "field 'tvMeetingStart'");
    target.tvMeetingStart = finder.castView(view, R.id.tv_meeting_start, "field 'tvMeetingStart'");
    view = finder.findRequiredView(source, R.id.rl_meeting_start, "field 'rlMeetingStart'");
    target.rlMeetingStart = finder.castView(view, R.id.rl_meeting_start, "field 'rlMeetingStart'");
    view = finder.findRequiredView(source, R.id.rl_meeting_long_time, "field 'rlMeetingLongTime'");
    target.rlMeetingLongTime = finder.castView(view, R.id.rl_meeting_long_time, "field 'rlMeetingLongTime'");
    view = finder.findRequiredView(source, R.id.rl_meeting_long_time_block, "field 'rlMeetingLongTimeBlock'");
    target.rlMeetingLongTimeBlock = finder.castView(view, R.id.rl_meeting_long_time_block, "field 'rlMeetingLongTimeBlock'");
  }

  /**
   * Clears exactly the fields that bind set, so after this call any listener that still reads them
   * sees null.
   */
  @Override public void unbind(T target) {
    target.ivSwitchToBlack = null;
    target.tvMeetingAddress = null;
    target.rvMeetingAddressBlock = null;
    target.tvMeetingDate = null;
    target.rlMeetingDateBlock = null;
    target.tvMeetingStart = null;
    target.rlMeetingStart = null;
    target.rlMeetingLongTime = null;
    target.rlMeetingLongTimeBlock = null;
  }
}
