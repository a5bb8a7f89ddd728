/*
 * Binds the amount, usage-limit and validity texts and the checkbox into a
 * CouponAdapter.ViewHolder by id through ButterKnife's Finder; unbind clears all four fields to
 * null.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends vc.cn.adapter.CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of the four ids fails the bind instead of
    // leaving a null field. castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    target.tvCouponAmount = finder.castView(view, R.id.tv_coupon_amount, "field 'tvCouponAmount'");
    view = finder.findRequiredView(source, R.id.tv_can_use_limit, "field 'tvCanUseLimit'");
    target.tvCanUseLimit = finder.castView(view, R.id.tv_can_use_limit, "field 'tvCanUseLimit'");
    view = finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    target.tvCouponValidity = finder.castView(view, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    view = finder.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon'");
    target.rbCoupon = finder.castView(view, R.id.rb_coupon, "field 'rbCoupon'");
  }

  @Override public void unbind(T target) {
    // Drops every reference to the row views once the holder is unbound.
    target.tvCouponAmount = null;
    target.tvCanUseLimit = null;
    target.tvCouponValidity = null;
    target.rbCoupon = null;
  }
}
