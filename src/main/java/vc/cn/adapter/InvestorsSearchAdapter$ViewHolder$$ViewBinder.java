/*
 * Binds the six views of one investor search row into the holder's fields and clears them on
 * unbind; bind runs through the holder's ButterKnife.bind call, before the adapter reads any
 * field.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Accepts any holder subtype T and assigns the same fields.
 */
public class InvestorsSearchAdapter$ViewHolder$$ViewBinder<T extends vc.cn.adapter.InvestorsSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails at bind with an exception naming
    // the field.
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_prefer_title, "field 'tvPreferTitle'");
    target.tvPreferTitle = finder.castView(view, R.id.tv_prefer_title, "field 'tvPreferTitle'");
    view = finder.findRequiredView(source, R.id.tv_invest_area, "field 'tvInvestArea'");
    target.tvInvestArea = finder.castView(view, R.id.tv_invest_area, "field 'tvInvestArea'");
    view = finder.findRequiredView(source, R.id.tv_invest_round, "field 'tvInvestRound'");
    target.tvInvestRound = finder.castView(view, R.id.tv_invest_round, "field 'tvInvestRound'");
  }

  /**
   * Nulls the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvLocation = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPreferTitle = null;
    target.tvInvestArea = null;
    target.tvInvestRound = null;
  }
}
