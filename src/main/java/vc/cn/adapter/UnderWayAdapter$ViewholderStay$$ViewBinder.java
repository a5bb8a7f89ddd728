/*
 * ButterKnife binder for the waiting-order row holder in UnderWayAdapter: bind finds six views by
 * id in the row and assigns each to its holder field. unbind nulls those six fields. It runs when
 * the holder's constructor calls ButterKnife.bind.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class UnderWayAdapter$ViewholderStay$$ViewBinder<T extends UnderWayAdapter.ViewholderStay> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with a message naming the field if the layout lacks that id.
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
    view = finder.findRequiredView(source, R.id.tv_ording_status, "field 'tvOrdingStatus'");
    target.tvOrdingStatus = finder.castView(view, R.id.tv_ording_status, "field 'tvOrdingStatus'");
    view = finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
  }

  /**
   * Clears exactly the six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTypeProfile = null;
    target.tvAmount = null;
    target.tvOrdingStatus = null;
    target.tvOrdingTime = null;
  }
}
