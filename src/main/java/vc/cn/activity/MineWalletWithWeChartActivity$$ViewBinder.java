/*
 * Connects MineWalletWithWeChartActivity's annotated view fields to the views in its layout, and
 * detaches them again. bind looks up each view by id in source, casts it to the field's type and
 * stores it on target. findRequiredView throws if an id is absent, and the quoted text names the
 * field in that error. The withdraw-all and withdraw views also get click listeners that forward
 * to target.onClick. unbind nulls the same fields so the activity keeps no view references after
 * teardown.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class MineWalletWithWeChartActivity$$ViewBinder<T extends MineWalletWithWeChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_wechart_name, "field 'tvWechartName'");
    target.tvWechartName = finder.castView(view, R.id.tv_wechart_name, "field 'tvWechartName'");
    view = finder.findRequiredView(source, R.id.tv_wechatr_id, "field 'tvWechatrId'");
    target.tvWechatrId = finder.castView(view, R.id.tv_wechatr_id, "field 'tvWechatrId'");
    view = finder.findRequiredView(source, R.id.ll_wechart_info, "field 'llWechartInfo'");
    target.llWechartInfo = finder.castView(view, R.id.ll_wechart_info, "field 'llWechartInfo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_money_count, "field 'etMoneyCount'");
    target.etMoneyCount = finder.castView(view, R.id.et_money_count, "field 'etMoneyCount'");
    view = finder.findRequiredView(source, R.id.tv_prefer_title, "field 'tvPreferTitle'");
    target.tvPreferTitle = finder.castView(view, R.id.tv_prefer_title, "field 'tvPreferTitle'");
    view = finder.findRequiredView(source, R.id.tv_money_count, "field 'tvMoneyCount'");
    target.tvMoneyCount = finder.castView(view, R.id.tv_money_count, "field 'tvMoneyCount'");
    // The description names both the field and onClick, because this one view serves both and a
    // missing id breaks both.
    view = finder.findRequiredView(source, R.id.tv_withdraws, "field 'tvWithdrawsAll' and method 'onClick'");
    target.tvWithdrawsAll = finder.castView(view, R.id.tv_withdraws, "field 'tvWithdrawsAll'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_paycount, "field 'llPaycount'");
    target.llPaycount = finder.castView(view, R.id.ll_paycount, "field 'llPaycount'");
    view = finder.findRequiredView(source, R.id.tv_with_draw, "field 'tvWithDraw' and method 'onClick'");
    target.tvWithDraw = finder.castView(view, R.id.tv_with_draw, "field 'tvWithDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_two_btn, "field 'llBottomTwoBtn'");
    target.llBottomTwoBtn = finder.castView(view, R.id.ll_bottom_two_btn, "field 'llBottomTwoBtn'");
    view = finder.findRequiredView(source, R.id.ll_pay_note_view, "field 'llPayNoteView'");
    target.llPayNoteView = finder.castView(view, R.id.ll_pay_note_view, "field 'llPayNoteView'");
    view = finder.findRequiredView(source, R.id.vs_over_limit, "field 'vsOverLimit'");
    // vs_over_limit is cast to TextView, the declared field type; the activity writes both its
    // over-balance and its minimum-amount messages into it.
    target.vsOverLimit = finder.castView(view, R.id.vs_over_limit, "field 'vsOverLimit'");
  }

  /**
   * Only the bound fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvWechartName = null;
    target.tvWechatrId = null;
    target.llWechartInfo = null;
    target.tvName = null;
    target.etMoneyCount = null;
    target.tvPreferTitle = null;
    target.tvMoneyCount = null;
    target.tvWithdrawsAll = null;
    target.llPaycount = null;
    target.tvWithDraw = null;
    target.llBottomTwoBtn = null;
    target.llPayNoteView = null;
    target.vsOverLimit = null;
  }
}
