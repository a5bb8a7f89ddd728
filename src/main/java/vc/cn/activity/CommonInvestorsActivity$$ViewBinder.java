/*
 * Wires the views of CommonInvestorsActivity to its fields and routes its clicks to its onClick
 * method. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. For seven ids it also installs a click listener that forwards the clicked view to
 * target.onClick(View). unbind later clears every field that bind assigned, so the two calls are
 * meant to be used as a pair around the activity's lifetime.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

// Generated code from Butter Knife. Do not modify!
public class CommonInvestorsActivity$$ViewBinder<T extends vc.cn.activity.CommonInvestorsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so every id listed here must exist in the inflated layout. If one is
   * absent, findRequiredView fails and stops the binding partway, and the fields after it stay
   * unset. The quoted text on each call is the description used in that failure message, naming
   * the field and, where one is wired, the click method.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener is attached right after its lookup,
    // before view is reassigned, so it lands on the intended widget.
    View view;
    view = finder.findRequiredView(source, R.id.fl_top_investor, "field 'flTopInvestor'");
    // castView converts the found View to the declared type of flTopInvestor, so a layout element
    // whose class does not match the field type fails here rather than later in the activity.
    target.flTopInvestor = finder.castView(view, R.id.fl_top_investor, "field 'flTopInvestor'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.tv_invest, "field 'tvInvest'");
    target.tvInvest = finder.castView(view, R.id.tv_invest, "field 'tvInvest'");
    view = finder.findRequiredView(source, R.id.tv_guide_bottom, "field 'tvGuideBottom'");
    target.tvGuideBottom = finder.castView(view, R.id.tv_guide_bottom, "field 'tvGuideBottom'");
    view = finder.findRequiredView(source, R.id.tv_invest_amount, "field 'tvInvestAmount'");
    target.tvInvestAmount = finder.castView(view, R.id.tv_invest_amount, "field 'tvInvestAmount'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.tv_talk_count, "field 'tvTalkCount'");
    target.tvTalkCount = finder.castView(view, R.id.tv_talk_count, "field 'tvTalkCount'");
    view = finder.findRequiredView(source, R.id.tv_collection_count, "field 'tvCollectionCount'");
    target.tvCollectionCount = finder.castView(view, R.id.tv_collection_count, "field 'tvCollectionCount'");
    view = finder.findRequiredView(source, R.id.tv_help_count, "field 'tvHelpCount'");
    target.tvHelpCount = finder.castView(view, R.id.tv_help_count, "field 'tvHelpCount'");
    view = finder.findRequiredView(source, R.id.tv_guide_fee, "field 'tvGuideFee'");
    target.tvGuideFee = finder.castView(view, R.id.tv_guide_fee, "field 'tvGuideFee'");
    view = finder.findRequiredView(source, R.id.tv_guide_des, "field 'tvGuideDes'");
    target.tvGuideDes = finder.castView(view, R.id.tv_guide_des, "field 'tvGuideDes'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view = finder.findRequiredView(source, R.id.ll_guide_program, "field 'llGuideProgram'");
    target.llGuideProgram = finder.castView(view, R.id.ll_guide_program, "field 'llGuideProgram'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.fl_invest_case, "field 'flInvestCase'");
    target.flInvestCase = finder.castView(view, R.id.fl_invest_case, "field 'flInvestCase'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    // The id named footer is stored in mPullToRefreshListView. The activity reads its inner
    // ListView as the lower, scrollable half of the page.
    view = finder.findRequiredView(source, R.id.footer, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.footer, "field 'mPullToRefreshListView'");
    // The description mentions both the field and the method because this view is stored on the
    // target and also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // at most one screen from onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every wired view calls the same target.onClick. The activity tells them apart with a
          // switch on the view id, so the ids wired here must match the cases there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint'");
    target.tvAppoint = finder.castView(view, R.id.tv_appoint, "field 'tvAppoint'");
    view = finder.findRequiredView(source, R.id.tv_post_program_common, "field 'tvPostProgramCommon' and method 'onClick'");
    target.tvPostProgramCommon = finder.castView(view, R.id.tv_post_program_common, "field 'tvPostProgramCommon'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_Ta, "field 'rlTa'");
    target.rlTa = finder.castView(view, R.id.rl_Ta, "field 'rlTa'");
    view = finder.findRequiredView(source, R.id.fl_message, "field 'flMessage'");
    target.flMessage = finder.castView(view, R.id.fl_message, "field 'flMessage'");
    view = finder.findRequiredView(source, R.id.iv_jianjiao, "field 'ivJianjiao'");
    target.ivJianjiao = finder.castView(view, R.id.iv_jianjiao, "field 'ivJianjiao'");
    view = finder.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onClick'");
    target.rlGuide = finder.castView(view, R.id.rl_guide, "field 'rlGuide'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_post_program, "field 'tvPostProgram' and method 'onClick'");
    target.tvPostProgram = finder.castView(view, R.id.tv_post_program, "field 'tvPostProgram'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_guide_help, "field 'llGuideHelp' and method 'onClick'");
    target.llGuideHelp = finder.castView(view, R.id.ll_guide_help, "field 'llGuideHelp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_personal_profile, "field 'llPersonalProfile'");
    target.llPersonalProfile = finder.castView(view, R.id.ll_personal_profile, "field 'llPersonalProfile'");
    view = finder.findRequiredView(source, R.id.ll_opinion, "field 'llOpinion'");
    target.llOpinion = finder.castView(view, R.id.ll_opinion, "field 'llOpinion'");
    view = finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'");
    target.llAmount = finder.castView(view, R.id.ll_amount, "field 'llAmount'");
    view = finder.findRequiredView(source, R.id.ll_invest, "field 'llInvest'");
    target.llInvest = finder.castView(view, R.id.ll_invest, "field 'llInvest'");
    view = finder.findRequiredView(source, R.id.ll_follow, "field 'llFollow'");
    target.llFollow = finder.castView(view, R.id.ll_follow, "field 'llFollow'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is assigned directly with no cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_consulting_count, "field 'tvConsultingCount'");
    target.tvConsultingCount = finder.castView(view, R.id.tv_consulting_count, "field 'tvConsultingCount'");
    view = finder.findRequiredView(source, R.id.tv_desire_consulting_count, "field 'tvDesireConsultingCount'");
    target.tvDesireConsultingCount = finder.castView(view, R.id.tv_desire_consulting_count, "field 'tvDesireConsultingCount'");
    view = finder.findRequiredView(source, R.id.iv_avatar_entrepreneur, "field 'ivAvatarEntrepreneur'");
    target.ivAvatarEntrepreneur = finder.castView(view, R.id.iv_avatar_entrepreneur, "field 'ivAvatarEntrepreneur'");
    view = finder.findRequiredView(source, R.id.tv_name_entrepreneur, "field 'tvNameEntrepreneur'");
    target.tvNameEntrepreneur = finder.castView(view, R.id.tv_name_entrepreneur, "field 'tvNameEntrepreneur'");
    view = finder.findRequiredView(source, R.id.tv_time_entrepreneur, "field 'tvTimeEntrepreneur'");
    target.tvTimeEntrepreneur = finder.castView(view, R.id.tv_time_entrepreneur, "field 'tvTimeEntrepreneur'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_desc, "field 'tvEvaluateDesc'");
    target.tvEvaluateDesc = finder.castView(view, R.id.tv_evaluate_desc, "field 'tvEvaluateDesc'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'");
    target.tvEvaluateCount = finder.castView(view, R.id.tv_evaluate_count, "field 'tvEvaluateCount'");
    view = finder.findRequiredView(source, R.id.ll_seemore, "field 'llSeemore' and method 'onClick'");
    target.llSeemore = finder.castView(view, R.id.ll_seemore, "field 'llSeemore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_entrepreneur_evaluate, "field 'llEntrepreneurEvaluate'");
    target.llEntrepreneurEvaluate = finder.castView(view, R.id.ll_entrepreneur_evaluate, "field 'llEntrepreneurEvaluate'");
    // iv_back is looked up only to attach a click listener. No field is assigned, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling the fields drops the target's references to the views. The click listeners that bind
   * attached stay on the views themselves, since only the fields are reset here.
   */
  @Override public void unbind(T target) {
    target.flTopInvestor = null;
    target.tvFollow = null;
    target.tvInvest = null;
    target.tvGuideBottom = null;
    target.tvInvestAmount = null;
    target.tvFansCount = null;
    target.tvTalkCount = null;
    target.tvCollectionCount = null;
    target.tvHelpCount = null;
    target.tvGuideFee = null;
    target.tvGuideDes = null;
    target.tvGuide = null;
    target.llGuideProgram = null;
    target.tvProfile = null;
    target.flInvestCase = null;
    target.mHeader = null;
    target.mPullToRefreshListView = null;
    target.ivDelete = null;
    target.tvAppoint = null;
    target.tvPostProgramCommon = null;
    target.rlTa = null;
    target.flMessage = null;
    target.ivJianjiao = null;
    target.rlGuide = null;
    target.tvPostProgram = null;
    target.llBottom = null;
    target.llGuideHelp = null;
    target.llPersonalProfile = null;
    target.llOpinion = null;
    target.llAmount = null;
    target.llInvest = null;
    target.llFollow = null;
    target.viewLine = null;
    target.toolbar = null;
    target.tvConsultingCount = null;
    target.tvDesireConsultingCount = null;
    target.ivAvatarEntrepreneur = null;
    target.tvNameEntrepreneur = null;
    target.tvTimeEntrepreneur = null;
    target.tvEvaluateDesc = null;
    target.tvEvaluateCount = null;
    target.llSeemore = null;
    target.llEntrepreneurEvaluate = null;
  }
}
