/*
 * Binds the agreement-list row holder: bind looks up each of nine views by resource id in the
 * source, casts it to the type of the matching holder field and stores it there, and unbind clears
 * those same nine fields. bind must run before the adapter touches any holder field, and the
 * layout passed as source has to contain every id listed.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class AgreementEntreAdapter$ViewHolder$$ViewBinder<T extends AgreementEntreAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field in the quoted text when an id is absent,
   * so a layout missing any of these views cannot be bound; castView then checks the found view
   * against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
    target.tvTypeProfile = finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");
    view = finder.findRequiredView(source, R.id.rl_investor, "field 'rlInvestor'");
    target.rlInvestor = finder.castView(view, R.id.rl_investor, "field 'rlInvestor'");
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_meet_type, "field 'tvMeetType'");
    target.tvMeetType = finder.castView(view, R.id.tv_meet_type, "field 'tvMeetType'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
  }

  /**
   * Drops every view reference set by bind so the holder no longer keeps the row's views alive.
   */
  @Override public void unbind(T target) {
    target.tvOrdingTime = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvText = null;
    target.tvTypeProfile = null;
    target.rlInvestor = null;
    target.tvConfirmTime = null;
    target.tvMeetType = null;
    target.tvConfirmPosition = null;
  }
}
