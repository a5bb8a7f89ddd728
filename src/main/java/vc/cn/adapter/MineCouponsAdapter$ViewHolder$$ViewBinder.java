/*
 * Binds the views of one coupon row onto a MineCouponsAdapter.ViewHolder and later clears them
 * again. bind looks up sixteen views by resource id in the inflated row and stores each in the
 * matching holder field. unbind sets the same sixteen fields back to null. The holder's
 * constructor calls ButterKnife.bind, which uses this class, so every field is filled before the
 * constructor reads any of them.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * The type parameter lets the same binder fill any subclass of ViewHolder, because it only touches
 * the fields declared there.
 */
public class MineCouponsAdapter$ViewHolder$$ViewBinder<T extends MineCouponsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast with castView. The quoted field name is
   * passed along so a failure can report which holder field it was filling. If the row layout
   * lacks one of these ids, binding stops at that view and the remaining fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local variable is reused for every lookup. Each pair of lines fetches the view and
    // then assigns it, already cast to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = (ImageView) finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = (View) finder.findRequiredView(source, R.id.iv_money, "field 'ivMoney'");
    target.ivMoney = (ImageView) finder.castView(view, R.id.iv_money, "field 'ivMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
    target.tvCondition = (TextView) finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view = (View) finder.findRequiredView(source, R.id.tv_flage_use, "field 'tvFlageUse'");
    target.tvFlageUse = (TextView) finder.castView(view, R.id.tv_flage_use, "field 'tvFlageUse'");
    view = (View) finder.findRequiredView(source, R.id.iv_flage_sy, "field 'ivFlageSy'");
    target.ivFlageSy = (ImageView) finder.castView(view, R.id.iv_flage_sy, "field 'ivFlageSy'");
    view = (View) finder.findRequiredView(source, R.id.iv_flage_gq, "field 'ivFlageGq'");
    target.ivFlageGq = (ImageView) finder.castView(view, R.id.iv_flage_gq, "field 'ivFlageGq'");
    view = (View) finder.findRequiredView(source, R.id.ll_desc, "field 'llDesc'");
    target.llDesc = (LinearLayout) finder.castView(view, R.id.ll_desc, "field 'llDesc'");
    view = (View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = (LinearLayout) finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = (View) finder.findRequiredView(source, R.id.tv_usable_time, "field 'tvUsableTime'");
    target.tvUsableTime = (TextView) finder.castView(view, R.id.tv_usable_time, "field 'tvUsableTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = (View) finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = (LinearLayout) finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = (View) finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = (TextView) finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhe, "field 'tvZhe'");
    target.tvZhe = (TextView) finder.castView(view, R.id.tv_zhe, "field 'tvZhe'");
    view = (View) finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
    target.llDiscount = (LinearLayout) finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
  }

  /**
   * Clears exactly the sixteen fields that bind filled, so the holder no longer keeps references
   * to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivLine = null;
    target.ivMoney = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvCondition = null;
    target.tvFlageUse = null;
    target.ivFlageSy = null;
    target.ivFlageGq = null;
    target.llDesc = null;
    target.llParent = null;
    target.tvUsableTime = null;
    target.ivArrow = null;
    target.llCoupon = null;
    target.tvSale = null;
    target.tvZhe = null;
    target.llDiscount = null;
  }
}
