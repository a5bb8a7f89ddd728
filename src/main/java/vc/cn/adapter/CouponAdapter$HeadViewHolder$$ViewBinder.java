/*
 * Binds the view with id rb_coupon into the rbCoupon field of a CouponAdapter.HeadViewHolder
 * through ButterKnife's Finder; unbind sets the field back to null.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class CouponAdapter$HeadViewHolder$$ViewBinder<T extends vc.cn.adapter.CouponAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so a header layout without rb_coupon fails the bind, and the quoted
    // field name is used in the failure message.
    view = finder.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon'");
    target.rbCoupon = finder.castView(view, R.id.rb_coupon, "field 'rbCoupon'");
  }

  @Override public void unbind(T target) {
    target.rbCoupon = null;
  }
}
