/*
 * Connects the eight view fields of MeetAdapter.ViewHolder to a row's views by id, and clears them
 * in unbind. Every lookup uses findRequiredView, so a row layout missing any of these ids fails as
 * soon as the holder is created, with the quoted field name in the error. castView then checks
 * each view against its field's declared type.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class MeetAdapter$ViewHolder$$ViewBinder<T extends MeetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        // ivAvatar is a RoundedImageView, so the view with id iv_avatar must be that class or a
        // subclass of it.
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
        // tvAreaText and tvRoundText are the labels that MeetAdapter hides and shows together with
        // tvInvestArea and tvInvestRound.
        view = finder.findRequiredView(source, R.id.tv_area_text, "field 'tvAreaText'");
        target.tvAreaText = finder.castView(view, R.id.tv_area_text, "field 'tvAreaText'");
        view = finder.findRequiredView(source, R.id.tv_round_text, "field 'tvRoundText'");
        target.tvRoundText = finder.castView(view, R.id.tv_round_text, "field 'tvRoundText'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the same eight fields so the holder drops its view references.
        target.tvLocation = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvPreferTitle = null;
        target.tvInvestArea = null;
        target.tvInvestRound = null;
        target.tvAreaText = null;
        target.tvRoundText = null;
    }
}
