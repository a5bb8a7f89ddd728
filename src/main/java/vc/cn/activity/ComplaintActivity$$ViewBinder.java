/*
 * Binds ComplaintActivity's complaint editor and counter fields by id through ButterKnife. It also
 * attaches a debounced click listener on tv_comment_investor that forwards to OnClick. unbind
 * clears only the two fields and leaves the listener on its view.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class ComplaintActivity$$ViewBinder<T extends vc.cn.activity.ComplaintActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_edit_comlaint, "field 'etEditComlaint'");
    target.etEditComlaint = finder.castView(view, R.id.et_edit_comlaint, "field 'etEditComlaint'");
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    // This id has no field, only the click handler, so a missing view still fails bind.
    view = finder.findRequiredView(source, R.id.tv_comment_investor, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.etEditComlaint = null;
    target.tvContentCount = null;
  }
}
