/*
 * ButterKnife binder for CommonFragmentDialog: bind() finds the message and the two buttons in the
 * inflated view, stores them in the dialog's fields and sends clicks on both buttons to the
 * dialog's OnClick(), while unbind() clears the fields.
 */
package vc.cn.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class CommonFragmentDialog$$ViewBinder<T extends CommonFragmentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups throw if the id is missing, so the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = finder.castView(view, R.id.cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // does not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ensure, "field 'tvEnsure' and method 'OnClick'");
    target.tvEnsure = finder.castView(view, R.id.ensure, "field 'tvEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvCancel = null;
    target.tvEnsure = null;
  }
}
