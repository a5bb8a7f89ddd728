/*
 * Connects a FilterFragment to its inflated layout: bind looks up each required view by id, casts
 * it to the field's type and stores it on the target, then sends clicks on the two filter
 * containers to the target's onClick. unbind later clears the stored view fields.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so binding stops at the first missing id.
    view = finder.findRequiredView(source, R.id.tv_all_industry, "field 'tvAllIndustry'");
    target.tvAllIndustry = finder.castView(view, R.id.tv_all_industry, "field 'tvAllIndustry'");
    view = finder.findRequiredView(source, R.id.iv_industry, "field 'ivIndustry'");
    target.ivIndustry = finder.castView(view, R.id.iv_industry, "field 'ivIndustry'");
    view = finder.findRequiredView(source, R.id.tv_other_filter, "field 'tvOtherFilter'");
    target.tvOtherFilter = finder.castView(view, R.id.tv_other_filter, "field 'tvOtherFilter'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
    target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.ll_all_industry, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_filter, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tvAllIndustry = null;
    target.ivIndustry = null;
    target.tvOtherFilter = null;
    target.ivFilter = null;
    target.viewLine = null;
  }
}
