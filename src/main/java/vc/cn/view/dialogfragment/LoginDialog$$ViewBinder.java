/*
 * Links a LoginDialog to its layout. bind stores the message text view and the cancel and ensure
 * buttons in the dialog's fields, and sends clicks on both buttons to the same OnClick, which
 * tells them apart by view id. unbind nulls all three fields.
 */
package vc.cn.view.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class LoginDialog$$ViewBinder<T extends LoginDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'OnClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // Each button gets its own debouncing listener, but both call OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ensure, "field 'ensure' and method 'OnClick'");
    target.ensure = finder.castView(view, R.id.ensure, "field 'ensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.cancel = null;
    target.ensure = null;
  }
}
