/*
 * Connects BpDialog's views to its fields and click handler. bind looks up each required view by
 * id, stores three of them in the dialog's fields, and routes clicks on tv_email_change, look_cat
 * and email to target.OnClick. unbind releases the field references.
 */
package vc.cn.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class BpDialog$$ViewBinder<T extends BpDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports if the required view is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_bp_size, "field 'bpSize'");
    target.bpSize = finder.castView(view, R.id.tv_bp_size, "field 'bpSize'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_email_change, "field 'tvEmailChange' and method 'OnClick'");
    target.tvEmailChange = finder.castView(view, R.id.tv_email_change, "field 'tvEmailChange'");
    // The debouncing listener ignores rapid repeated clicks, so OnClick does not fire twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // look_cat and email have no fields; they are looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.look_cat, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the click listeners stay attached to the views.
    target.bpSize = null;
    target.tvEmail = null;
    target.tvEmailChange = null;
  }
}
