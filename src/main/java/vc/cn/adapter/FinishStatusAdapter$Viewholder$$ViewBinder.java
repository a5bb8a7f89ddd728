/*
 * Connects the six widget fields of the finished-order row holder to views under the row root, and
 * releases them. bind finds each required id and casts it to the field's declared type, and unbind
 * sets those fields back to null.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class FinishStatusAdapter$Viewholder$$ViewBinder<T extends FinishStatusAdapter.Viewholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if finish_item lacks the id or holds
    // a different view class there. Layout and holder must therefore change together.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
    target.tvTypeProfile = (TextView) finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");
    view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_ording_status, "field 'tvOrdingStatus'");
    target.tvOrdingStatus = (TextView) finder.castView(view, R.id.tv_ording_status, "field 'tvOrdingStatus'");
    view = (View) finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = (TextView) finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
  }

  /**
   * After unbind, every field reads null until bind runs on a view again.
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
