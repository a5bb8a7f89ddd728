/*
 * Binds MeetingDateActivity's views for ButterKnife. bind looks up the calendar and the date label
 * by id, failing with the quoted field name if either is absent. It routes the confirm button to
 * target.onClick through a debouncing listener. unbind clears only the two view fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import vc.cn.R;

public class MeetingDateActivity$$ViewBinder<T extends MeetingDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.tv_meeting_date, "field 'tvMeetingDate'");
    target.tvMeetingDate = finder.castView(view, R.id.tv_meeting_date, "field 'tvMeetingDate'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The debouncing listener ignores repeat clicks until it re-enables itself on the main
          // thread, so a quick double tap reaches onClick once.
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.calendarView = null;
    target.tvMeetingDate = null;
  }
}
