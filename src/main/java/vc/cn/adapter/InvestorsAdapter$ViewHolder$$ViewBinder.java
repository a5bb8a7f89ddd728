/*
 * Wires the views of one investor list row into the holder's fields and releases them again. bind
 * looks up each of the thirteen ids in the source row, casts the view to the field's declared type
 * and assigns it; unbind sets the same thirteen fields back to null. bind has to run before the
 * adapter reads any holder field, and the holder's constructor makes that happen by calling
 * ButterKnife.bind, which reaches this binder.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * T only has to be the investor row holder, so any subtype of it is bound with the same field
 * assignments.
 */
public class InvestorsAdapter$ViewHolder$$ViewBinder<T extends vc.cn.adapter.InvestorsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view given to the holder constructor; one local view is reused for
   * every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, ButterKnife fails with an exception
    // whose message carries the quoted field description, so a layout change shows up at the first
    // bind rather than as a null later.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_label, "field 'ivLabel'");
    target.ivLabel = finder.castView(view, R.id.iv_label, "field 'ivLabel'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_prefer_title, "field 'tvPreferTitle'");
    target.tvPreferTitle = finder.castView(view, R.id.tv_prefer_title, "field 'tvPreferTitle'");
    view = finder.findRequiredView(source, R.id.tv_area_text, "field 'tvAreaText'");
    target.tvAreaText = finder.castView(view, R.id.tv_area_text, "field 'tvAreaText'");
    view = finder.findRequiredView(source, R.id.tv_invest_area, "field 'tvInvestArea'");
    target.tvInvestArea = finder.castView(view, R.id.tv_invest_area, "field 'tvInvestArea'");
    view = finder.findRequiredView(source, R.id.tv_round_text, "field 'tvRoundText'");
    target.tvRoundText = finder.castView(view, R.id.tv_round_text, "field 'tvRoundText'");
    view = finder.findRequiredView(source, R.id.tv_invest_round, "field 'tvInvestRound'");
    target.tvInvestRound = finder.castView(view, R.id.tv_invest_round, "field 'tvInvestRound'");
    view = finder.findRequiredView(source, R.id.tv_help_count, "field 'tvHelpCount'");
    target.tvHelpCount = finder.castView(view, R.id.tv_help_count, "field 'tvHelpCount'");
    view = finder.findRequiredView(source, R.id.tv_forward_meet_count, "field 'tvForwardMeetCount'");
    target.tvForwardMeetCount = finder.castView(view, R.id.tv_forward_meet_count, "field 'tvForwardMeetCount'");
    view = finder.findRequiredView(source, R.id.tv_bp_count, "field 'tvBpCount'");
    target.tvBpCount = finder.castView(view, R.id.tv_bp_count, "field 'tvBpCount'");
    view = finder.findRequiredView(source, R.id.tv_talk_count, "field 'tvTalkCount'");
    target.tvTalkCount = finder.castView(view, R.id.tv_talk_count, "field 'tvTalkCount'");
  }

  /**
   * Clears every reference that bind set, field for field, so the holder no longer points at the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.ivLabel = null;
    target.tvLocation = null;
    target.tvPreferTitle = null;
    target.tvAreaText = null;
    target.tvInvestArea = null;
    target.tvRoundText = null;
    target.tvInvestRound = null;
    target.tvHelpCount = null;
    target.tvForwardMeetCount = null;
    target.tvBpCount = null;
    target.tvTalkCount = null;
  }
}
