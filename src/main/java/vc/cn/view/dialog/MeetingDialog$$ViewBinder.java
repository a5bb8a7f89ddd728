/*
 * Connects a MeetingDialog to its layout. bind finds the time and address text views and the
 * address row by id, assigns them to the dialog's fields, and sends clicks on the ensure button to
 * OnClick. unbind nulls the three fields. The ensure button is never stored in a field.
 */
package vc.cn.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class MeetingDialog$$ViewBinder<T extends MeetingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_meeting_address, "field 'll_meeting_address'");
    target.ll_meeting_address = finder.castView(view, R.id.ll_meeting_address, "field 'll_meeting_address'");
    // Only a listener is attached to this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ensure, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvAddress = null;
    target.ll_meeting_address = null;
  }
}
