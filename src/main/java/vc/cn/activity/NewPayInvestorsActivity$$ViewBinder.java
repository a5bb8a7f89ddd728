/*
 * Connects the view fields and click handler of NewPayInvestorsActivity to the views of its
 * inflated layout. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on target. Four of the views also get a debouncing listener that
 * forwards to target.OnClick. unbind clears the same fields so the activity stops holding the
 * views. The listeners stay on the views.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class NewPayInvestorsActivity$$ViewBinder<T extends NewPayInvestorsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from source, and the quoted description goes
   * into that error. Every id here must exist in the layout before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_proflie, "field 'tvProflie'");
    target.tvProflie = finder.castView(view, R.id.tv_proflie, "field 'tvProflie'");
    view = finder.findRequiredView(source, R.id.tv_investor_name, "field 'tvInvestorName'");
    target.tvInvestorName = finder.castView(view, R.id.tv_investor_name, "field 'tvInvestorName'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.tv_shadow, "field 'tvShadow'");
    target.tvShadow = finder.castView(view, R.id.tv_shadow, "field 'tvShadow'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tvLoading'");
    target.tvLoading = finder.castView(view, R.id.tv_loading, "field 'tvLoading'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.tv_commnet_count, "field 'tvCommnetCount'");
    target.tvCommnetCount = finder.castView(view, R.id.tv_commnet_count, "field 'tvCommnetCount'");
    // tv_more_comment is both a stored field and a click source, so its description names both. A
    // failure message then points at the field and at the method.
    view = finder.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment' and method 'OnClick'");
    target.tvMoreComment = finder.castView(view, R.id.tv_more_comment, "field 'tvMoreComment'");
    // DebouncingOnClickListener drops a click that arrives before it has reset from the previous
    // one. A quick double tap therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_invest, "field 'tvInvest'");
    target.tvInvest = finder.castView(view, R.id.tv_invest, "field 'tvInvest'");
    view = finder.findRequiredView(source, R.id.tv_pay_pragrom, "field 'tvPayPragrom'");
    target.tvPayPragrom = finder.castView(view, R.id.tv_pay_pragrom, "field 'tvPayPragrom'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_program_profile, "field 'tvProgramProfile'");
    target.tvProgramProfile = finder.castView(view, R.id.tv_program_profile, "field 'tvProgramProfile'");
    view = finder.findRequiredView(source, R.id.tv_pay_talk, "field 'tvPayTalk'");
    target.tvPayTalk = finder.castView(view, R.id.tv_pay_talk, "field 'tvPayTalk'");
    view = finder.findRequiredView(source, R.id.tv_cost_talk, "field 'tvCostTalk'");
    target.tvCostTalk = finder.castView(view, R.id.tv_cost_talk, "field 'tvCostTalk'");
    view = finder.findRequiredView(source, R.id.tv_talk_profile, "field 'tvTalkProfile'");
    target.tvTalkProfile = finder.castView(view, R.id.tv_talk_profile, "field 'tvTalkProfile'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_comment_container, "field 'llCommentContainer'");
    target.llCommentContainer = finder.castView(view, R.id.ll_comment_container, "field 'llCommentContainer'");
    view = finder.findRequiredView(source, R.id.rl_part_fragment, "field 'rlPartFragment'");
    target.rlPartFragment = finder.castView(view, R.id.rl_part_fragment, "field 'rlPartFragment'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint'");
    target.tvAppoint = finder.castView(view, R.id.tv_appoint, "field 'tvAppoint'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.rl_Ta, "field 'rlTa'");
    target.rlTa = finder.castView(view, R.id.rl_Ta, "field 'rlTa'");
    view = finder.findRequiredView(source, R.id.iv_jianjiao, "field 'iv_jianjiao'");
    target.iv_jianjiao = finder.castView(view, R.id.iv_jianjiao, "field 'iv_jianjiao'");
    // rl_bottom, iv_back and iv_delete only get listeners and have no field on target. For that
    // reason unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_bottom, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls the 26 fields assigned in bind and nothing else. Click listeners stay attached and still
   * refer to target through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.tvProflie = null;
    target.tvInvestorName = null;
    target.tvProfile = null;
    target.tvShadow = null;
    target.tvLoading = null;
    target.tvFansCount = null;
    target.tvCommnetCount = null;
    target.tvMoreComment = null;
    target.tvFollow = null;
    target.tvInvest = null;
    target.tvPayPragrom = null;
    target.tvCost = null;
    target.tvProgramProfile = null;
    target.tvPayTalk = null;
    target.tvCostTalk = null;
    target.tvTalkProfile = null;
    target.llComment = null;
    target.llContent = null;
    target.llCommentContainer = null;
    target.rlPartFragment = null;
    target.tvBottom = null;
    target.tvAppoint = null;
    target.llBottom = null;
    target.rlTa = null;
    target.iv_jianjiao = null;
  }
}
