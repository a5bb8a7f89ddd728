/*
 * Connects RewardDetailsActivity's fields to the views of its layout. Thirteen views, from the
 * avatar image to the wallet title row, are found by id, cast to each field's declared type and
 * stored. Taps on the rl_item row are routed to the activity's OnClick. unbind sets the same
 * thirteen fields back to null so the activity no longer holds those views.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class RewardDetailsActivity$$ViewBinder<T extends RewardDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the layout has no
    // view with that id, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    // castView casts to the target field's type, and a view of another class fails here with the
    // same field name in the message.
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'llReward'");
    target.llReward = finder.castView(view, R.id.ll_reward, "field 'llReward'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_reward_money, "field 'tvRewardMoney'");
    target.tvRewardMoney = finder.castView(view, R.id.tv_reward_money, "field 'tvRewardMoney'");
    view = finder.findRequiredView(source, R.id.iv_go, "field 'ivGo'");
    target.ivGo = finder.castView(view, R.id.iv_go, "field 'ivGo'");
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
    // The rl_item row itself is not stored in any field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.rl_item, "method 'OnClick'");
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * The rl_item click listener set in bind is left in place; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvItemName = null;
    target.llReward = null;
    target.tvTime = null;
    target.tvRewardMoney = null;
    target.ivGo = null;
    target.tvAmount = null;
    target.tvName = null;
    target.tvPaidAt = null;
    target.tvStatus = null;
    target.tvTransctionId = null;
    target.tvCurrentAmount = null;
    target.llWalletTitle = null;
  }
}
