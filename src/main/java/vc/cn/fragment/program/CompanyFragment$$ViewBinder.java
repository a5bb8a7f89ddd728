/*
 * Copies ll_target_market and tv_target_market from an inflated program_company into a
 * CompanyFragment's fields, failing at bind time if either id is missing.
 */
package vc.cn.fragment.program;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Binds program_company to CompanyFragment.
 */
public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_target_market, "field 'llTargetMarket'");
    target.llTargetMarket = finder.castView(view, R.id.ll_target_market, "field 'llTargetMarket'");
    view = finder.findRequiredView(source, R.id.tv_target_market, "field 'tvTargetMarket'");
    target.tvTargetMarket = finder.castView(view, R.id.tv_target_market, "field 'tvTargetMarket'");
  }

  /**
   * Nulls both fields so the fragment holds no views after its view is gone.
   */
  @Override public void unbind(T target) {
    target.llTargetMarket = null;
    target.tvTargetMarket = null;
  }
}
