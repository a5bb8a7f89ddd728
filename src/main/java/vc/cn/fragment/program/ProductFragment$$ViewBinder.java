/*
 * Copies ll_product, tv_product_resume and horlistview from an inflated program_product into a
 * ProductFragment's fields, failing at bind time if any id is missing.
 */
package vc.cn.fragment.program;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Binds program_product to ProductFragment.
 */
public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_product, "field 'llProduct'");
    target.llProduct = finder.castView(view, R.id.ll_product, "field 'llProduct'");
    view = finder.findRequiredView(source, R.id.tv_product_resume, "field 'tvProductResume'");
    target.tvProductResume = finder.castView(view, R.id.tv_product_resume, "field 'tvProductResume'");
    view = finder.findRequiredView(source, R.id.horlistview, "field 'horlistview'");
    target.horlistview = finder.castView(view, R.id.horlistview, "field 'horlistview'");
  }

  /**
   * All three fields are nulled, which ButterKnife.unbind triggers from onDestroyView.
   */
  @Override public void unbind(T target) {
    target.llProduct = null;
    target.tvProductResume = null;
    target.horlistview = null;
  }
}
