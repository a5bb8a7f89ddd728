/*
 * Connects MineWalletActivity to its layout. bind looks up the wallet list view and stores it in
 * the activity's field. It then attaches click handlers to the bank-card and withdraw views, which
 * call the activity's matching methods. unbind clears only the list field.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class MineWalletActivity$$ViewBinder<T extends vc.cn.activity.MineWalletActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.mine_wallet_list, "field 'mine_wallet_list'");
    target.mine_wallet_list = finder.castView(view, R.id.mine_wallet_list, "field 'mine_wallet_list'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "method 'tv_bank_card'");
    // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
    // quick double tap calls tv_bank_card once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tv_bank_card();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_with_draw, "method 'tv_with_draw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.tv_with_draw();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mine_wallet_list = null;
  }
}
