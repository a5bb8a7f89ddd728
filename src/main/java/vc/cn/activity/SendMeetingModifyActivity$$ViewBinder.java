/*
 * Binds SendMeetingModifyActivity's views to its fields and sends clicks to its single onClick.
 * The Finder looks up each view by id in source and casts it into the matching field where the
 * target has one. Each clickable view gets a debouncing listener that forwards the View to
 * target.onClick, which then branches on the view id. unbind clears only the five fields that bind
 * filled.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class SendMeetingModifyActivity$$ViewBinder<T extends vc.cn.activity.SendMeetingModifyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in that error. A layout without this id fails at bind time, not on first
    // use.
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onClick'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on confirm does not start
    // two bookings.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_meeting_address, "field 'rlMeetingAddress' and method 'onClick'");
    target.rlMeetingAddress = finder.castView(view, R.id.rl_meeting_address, "field 'rlMeetingAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The date row and the confirm button get only a listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.rl_meeting_data, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_meeting_ensure, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The click listeners stay on the views. Only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.ivFace = null;
    target.ivPhone = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.rlMeetingAddress = null;
  }
}
