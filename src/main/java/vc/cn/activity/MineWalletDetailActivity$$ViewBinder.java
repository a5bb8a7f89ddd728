/*
 * Connects MineWalletDetailActivity to its layout. bind looks up seven views by id and stores each
 * in the activity's matching field, and unbind sets all seven fields back to null. No click
 * handlers are attached.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class MineWalletDetailActivity$$ViewBinder<T extends vc.cn.activity.MineWalletDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes bind fail with the quoted field description.
    // castView then checks the found view against the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_paid_at, "field 'tvPaidAt'");
    target.tvPaidAt = finder.castView(view, R.id.tv_paid_at, "field 'tvPaidAt'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_transction_id, "field 'tvTransctionId'");
    target.tvTransctionId = finder.castView(view, R.id.tv_transction_id, "field 'tvTransctionId'");
    view = finder.findRequiredView(source, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_current_amount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.ll_wallet_title, "field 'llWalletTitle'");
    target.llWalletTitle = finder.castView(view, R.id.ll_wallet_title, "field 'llWalletTitle'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvAmount = null;
    target.tvName = null;
    target.tvPaidAt = null;
    target.tvStatus = null;
    target.tvTransctionId = null;
    target.tvCurrentAmount = null;
    target.llWalletTitle = null;
  }
}
