/*
 * Binds ChatMSGOperationActivity's two switch images to their fields with click handlers, and
 * attaches a click handler to the clear-history view without storing it. unbind nulls the two
 * stored fields.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class ChatMSGOperationActivity$$ViewBinder<T extends ChatMSGOperationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each switch view is both stored and clickable. Its DebouncingOnClickListener forwards to the
    // same-named method, which reads HX_ID on the activity.
    view = finder.findRequiredView(source, R.id.iv_switch_to_top, "field 'iv_switch_to_top' and method 'iv_switch_to_top'");
    target.iv_switch_to_top = finder.castView(view, R.id.iv_switch_to_top, "field 'iv_switch_to_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.iv_switch_to_top();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch_to_black, "field 'iv_switch_to_black' and method 'iv_switch_to_black'");
    target.iv_switch_to_black = finder.castView(view, R.id.iv_switch_to_black, "field 'iv_switch_to_black'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.iv_switch_to_black();
      }
    });
    // clear_all_chat_msg is required in the layout but is not kept as a field, so unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.clear_all_chat_msg, "method 'clear_all_chat_msg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clear_all_chat_msg();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_switch_to_top = null;
    target.iv_switch_to_black = null;
  }
}
