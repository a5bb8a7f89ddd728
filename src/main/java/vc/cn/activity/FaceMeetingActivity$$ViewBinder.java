/*
 * Connects FaceMeetingActivity's fields to its layout and sends clicks from five views to its
 * single onClick(View) handler, which tells them apart by id. Three views are both stored in
 * fields and clickable. The meeting date row and the confirm text only get listeners and are never
 * stored. unbind clears just the five stored fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class FaceMeetingActivity$$ViewBinder<T extends FaceMeetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace' and method 'onClick'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    // Each listener passes the clicked view itself, so onClick can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_meeting_address, "field 'rlMeetingAddress' and method 'onClick'");
    target.rlMeetingAddress = finder.castView(view, R.id.rl_meeting_address, "field 'rlMeetingAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    // Looked up only to attach its listener; findRequiredView still fails binding if this id is
    // missing.
    view = finder.findRequiredView(source, R.id.rl_meeting_data, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_meeting_ensure, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * rl_meeting_data and tv_meeting_ensure have no fields, so there is nothing to clear for them.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvAddress = null;
    target.ivFace = null;
    target.ivPhone = null;
    target.rlMeetingAddress = null;
  }
}
