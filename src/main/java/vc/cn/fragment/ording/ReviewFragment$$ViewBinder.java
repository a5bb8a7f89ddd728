/*
 * Copies the views of an inflated review_fragment into a ReviewFragment's fields and sends clicks
 * on both buttons to its OnClick. unbind clears the two fields again.
 */
package vc.cn.fragment.ording;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * Binds review_fragment; both buttons go to ReviewFragment.OnClick.
 */
public class ReviewFragment$$ViewBinder<T extends ReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when source has no view with this
    // id, so a layout that lacks it fails at bind time rather than with a later null field.
    view = finder.findRequiredView(source, R.id.tv_create_at, "field 'tvCreateAt'");
    target.tvCreateAt = finder.castView(view, R.id.tv_create_at, "field 'tvCreateAt'");
    view = finder.findRequiredView(source, R.id.fl_common, "field 'flCommon'");
    target.flCommon = finder.castView(view, R.id.fl_common, "field 'flCommon'");
    // One debouncing listener serves both buttons; target.OnClick tells them apart by the clicked
    // view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.iv_message, "method 'OnClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.tv_return_comment, "method 'OnClick'");
    view.setOnClickListener(listener);
  }

  @Override public void unbind(T target) {
    target.tvCreateAt = null;
    target.flCommon = null;
  }
}
