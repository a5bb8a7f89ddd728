/*
 * Connects each view of the pay-invite screen to its matching field on PayInvitedActivity and
 * sends clicks from three of those views to the activity's onClick. bind looks up each view by
 * resource id through the Finder, casts it to the field's type and assigns it. unbind sets the
 * same twelve fields back to null. bind has to run before the activity reads any of these fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class PayInvitedActivity$$ViewBinder<T extends PayInvitedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from the inflated layout, and the quoted text
   * names the field (and the method) in that error. The single local view is reused for each
   * lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
    target.tvTypeProfile = finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    // This view fills tvSendYaoqing and also gets a click listener, so its description names both
    // the field and onClick.
    view = finder.findRequiredView(source, R.id.tv_send_yaoqing, "field 'tvSendYaoqing' and method 'onClick'");
    target.tvSendYaoqing = finder.castView(view, R.id.tv_send_yaoqing, "field 'tvSendYaoqing'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. This keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay-way row and the coupon row below share the one onClick, which branches on the view
    // id.
    view = finder.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay' and method 'onClick'");
    target.llPayWay = finder.castView(view, R.id.ll_pay_way, "field 'llPayWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_payable, "field 'tvPayable'");
    target.tvPayable = finder.castView(view, R.id.tv_payable, "field 'tvPayable'");
    view = finder.findRequiredView(source, R.id.tv_pay_coupon, "field 'tvPayCoupon'");
    target.tvPayCoupon = finder.castView(view, R.id.tv_pay_coupon, "field 'tvPayCoupon'");
    view = finder.findRequiredView(source, R.id.tv_pay_real, "field 'tvPayReal'");
    target.tvPayReal = finder.castView(view, R.id.tv_pay_real, "field 'tvPayReal'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order. The click listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTypeProfile = null;
    target.tvAmount = null;
    target.tvSendYaoqing = null;
    target.llPayWay = null;
    target.tvPayWay = null;
    target.tvCoupon = null;
    target.tvPayable = null;
    target.tvPayCoupon = null;
    target.tvPayReal = null;
    target.rlCoupon = null;
  }
}
