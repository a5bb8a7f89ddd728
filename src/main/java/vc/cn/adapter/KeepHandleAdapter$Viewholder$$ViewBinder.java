/*
 * Fills the seventeen view fields of KeepHandleAdapter.Viewholder from one inflated row, and
 * clears them again. ButterKnife.bind, called in the Viewholder constructor, hands the row view to
 * bind here as source. Each field is then looked up by its resource id and cast to the field's
 * declared type. unbind sets the same fields back to null.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * The bound T extends KeepHandleAdapter.Viewholder, so bind can write the holder's package-private
 * fields directly from this same package.
 */
public class KeepHandleAdapter$Viewholder$$ViewBinder<T extends KeepHandleAdapter.Viewholder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is not in the row, and
        // puts the quoted field name in the error. A layout that drops tv_refuse therefore fails
        // when the holder is built in getView, not later in KeepHandleAdapter.confirm.
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefused'");
        // castView checks the found view against the field's declared type, here TextView. If the
        // layout puts a different view class under this id, the error again names the field.
        target.tvRefused = finder.castView(view, R.id.tv_refuse, "field 'tvRefused'");
        view = finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
        target.tvOrdingTime = finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
        view = finder.findRequiredView(source, R.id.tv_guide_money, "field 'tvGuideMoney'");
        target.tvGuideMoney = finder.castView(view, R.id.tv_guide_money, "field 'tvGuideMoney'");
        // The field is a RoundedImageView, so the view with id iv_avatar must be that class or a
        // subclass of it.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
        target.tvProgramName = finder.castView(view, R.id.tv_program_name, "field 'tvProgramName'");
        view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
        target.tvTagOne = finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
        view = finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
        target.tvTagTwo = finder.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
        view = finder.findRequiredView(source, R.id.tv_program_profile, "field 'tvProgramProfile'");
        target.tvProgramProfile = finder.castView(view, R.id.tv_program_profile, "field 'tvProgramProfile'");
        // tvCountdown is a TimeTextView, so the layout must use that view class for tv_countdown.
        view = finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown'");
        target.tvCountdown = finder.castView(view, R.id.tv_countdown, "field 'tvCountdown'");
        view = finder.findRequiredView(source, R.id.iv_receive, "field 'ivReceive'");
        target.ivReceive = finder.castView(view, R.id.iv_receive, "field 'ivReceive'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
        target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
        view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage'");
        target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
        view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
        target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
        view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
        target.tvConfirmPosition = finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
        // rlUnderway and llReceive are the two containers that KeepHandleAdapter.confirm switches
        // between, based on the item's status.
        view = finder.findRequiredView(source, R.id.rl_underway, "field 'rlUnderway'");
        target.rlUnderway = finder.castView(view, R.id.rl_underway, "field 'rlUnderway'");
        view = finder.findRequiredView(source, R.id.ll_receive, "field 'llReceive'");
        target.llReceive = finder.castView(view, R.id.ll_receive, "field 'llReceive'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears the fields in the same order as bind. Afterwards the holder keeps no
        // references to the row's views, and any later read of these fields sees null.
        target.tvRefused = null;
        target.tvOrdingTime = null;
        target.tvGuideMoney = null;
        target.ivAvatar = null;
        target.tvProgramName = null;
        target.tvTagOne = null;
        target.tvTagTwo = null;
        target.tvProgramProfile = null;
        target.tvCountdown = null;
        target.ivReceive = null;
        target.tvStatus = null;
        target.ivPhone = null;
        target.ivMessage = null;
        target.tvConfirmTime = null;
        target.tvConfirmPosition = null;
        target.rlUnderway = null;
        target.llReceive = null;
    }
}
