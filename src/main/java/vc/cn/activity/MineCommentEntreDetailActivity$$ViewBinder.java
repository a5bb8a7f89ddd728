/*
 * Connects MineCommentEntreDetailActivity's view fields and click handlers to the views in source.
 * bind looks up each resource id through the Finder, casts the result to the field's type and
 * stores it on target. It also attaches debounced click listeners that forward to the activity's
 * ll_send_msg, ll_resend_invite and OnClick methods. unbind later sets each field that bind
 * assigned back to null. bind has to run after the layout is in place, because every lookup is
 * required and a missing id stops binding with an exception.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since it only
 * touches fields and methods declared on MineCommentEntreDetailActivity.
 */
public class MineCommentEntreDetailActivity$$ViewBinder<T extends vc.cn.activity.MineCommentEntreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is fetched once, cast into its field and, if
    // clickable, given its listener before the next lookup overwrites the local.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView fails the same way when the view is not of the field's declared type. A
    // layout change that drops or retypes a view therefore breaks bind here rather than later.
    view = finder.findRequiredView(source, R.id.iv_appoint, "field 'ivAppoint'");
    target.ivAppoint = finder.castView(view, R.id.iv_appoint, "field 'ivAppoint'");
    view = finder.findRequiredView(source, R.id.appoint_line, "field 'appointLine'");
    target.appointLine = finder.castView(view, R.id.appoint_line, "field 'appointLine'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.pay_line, "field 'payLine'");
    target.payLine = finder.castView(view, R.id.pay_line, "field 'payLine'");
    view = finder.findRequiredView(source, R.id.iv_receive, "field 'ivReceive'");
    target.ivReceive = finder.castView(view, R.id.iv_receive, "field 'ivReceive'");
    view = finder.findRequiredView(source, R.id.receive_line, "field 'receiveLine'");
    target.receiveLine = finder.castView(view, R.id.receive_line, "field 'receiveLine'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    target.commentLine = finder.castView(view, R.id.comment_line, "field 'commentLine'");
    view = finder.findRequiredView(source, R.id.iv_comment_back, "field 'ivCommentBack'");
    target.ivCommentBack = finder.castView(view, R.id.iv_comment_back, "field 'ivCommentBack'");
    view = finder.findRequiredView(source, R.id.pay_status, "field 'payStatus'");
    target.payStatus = finder.castView(view, R.id.pay_status, "field 'payStatus'");
    view = finder.findRequiredView(source, R.id.recevie_status, "field 'recevieStatus'");
    target.recevieStatus = finder.castView(view, R.id.recevie_status, "field 'recevieStatus'");
    view = finder.findRequiredView(source, R.id.comment_status, "field 'commentStatus'");
    target.commentStatus = finder.castView(view, R.id.comment_status, "field 'commentStatus'");
    view = finder.findRequiredView(source, R.id.comment_back_status, "field 'commentBackStatus'");
    target.commentBackStatus = finder.castView(view, R.id.comment_back_status, "field 'commentBackStatus'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    view = finder.findRequiredView(source, R.id.tv_other_question_name, "field 'questionName'");
    target.questionName = finder.castView(view, R.id.tv_other_question_name, "field 'questionName'");
    view = finder.findRequiredView(source, R.id.ll_comment_entre_pay_info, "field 'llCommentEntrePayInfo'");
    target.llCommentEntrePayInfo = finder.castView(view, R.id.ll_comment_entre_pay_info, "field 'llCommentEntrePayInfo'");
    view = finder.findRequiredView(source, R.id.tv_other_question, "field 'tvOtherQuestion'");
    target.tvOtherQuestion = finder.castView(view, R.id.tv_other_question, "field 'tvOtherQuestion'");
    view = finder.findRequiredView(source, R.id.ll_comment_investor_other_question, "field 'llCommentInvestorOtherQuestion'");
    target.llCommentInvestorOtherQuestion = finder.castView(view, R.id.ll_comment_investor_other_question, "field 'llCommentInvestorOtherQuestion'");
    view = finder.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg'");
    target.ivRightImg = finder.castView(view, R.id.iv_right_img, "field 'ivRightImg'");
    view = finder.findRequiredView(source, R.id.tv_edit_mine_comment, "field 'tvEditMineComment'");
    target.tvEditMineComment = finder.castView(view, R.id.tv_edit_mine_comment, "field 'tvEditMineComment'");
    view = finder.findRequiredView(source, R.id.iv_startup_comment_shadow, "field 'ivStartupCommentShadow'");
    target.ivStartupCommentShadow = finder.castView(view, R.id.iv_startup_comment_shadow, "field 'ivStartupCommentShadow'");
    view = finder.findRequiredView(source, R.id.ll_comment_investor_comment_edit, "field 'llCommentInvestorCommentEdit'");
    target.llCommentInvestorCommentEdit = finder.castView(view, R.id.ll_comment_investor_comment_edit, "field 'llCommentInvestorCommentEdit'");
    view = finder.findRequiredView(source, R.id.tv_replay_remark_name, "field 'tvReplayRemarkName'");
    target.tvReplayRemarkName = finder.castView(view, R.id.tv_replay_remark_name, "field 'tvReplayRemarkName'");
    // The five star images each get their own field, because the activity lights the first N of
    // them individually for a score from 1 to 5.
    view = finder.findRequiredView(source, R.id.iv_replay_remark_star1, "field 'ivReplayRemarkStar1'");
    target.ivReplayRemarkStar1 = finder.castView(view, R.id.iv_replay_remark_star1, "field 'ivReplayRemarkStar1'");
    view = finder.findRequiredView(source, R.id.iv_replay_remark_star2, "field 'ivReplayRemarkStar2'");
    target.ivReplayRemarkStar2 = finder.castView(view, R.id.iv_replay_remark_star2, "field 'ivReplayRemarkStar2'");
    view = finder.findRequiredView(source, R.id.iv_replay_remark_star3, "field 'ivReplayRemarkStar3'");
    target.ivReplayRemarkStar3 = finder.castView(view, R.id.iv_replay_remark_star3, "field 'ivReplayRemarkStar3'");
    view = finder.findRequiredView(source, R.id.iv_replay_remark_star4, "field 'ivReplayRemarkStar4'");
    target.ivReplayRemarkStar4 = finder.castView(view, R.id.iv_replay_remark_star4, "field 'ivReplayRemarkStar4'");
    view = finder.findRequiredView(source, R.id.iv_replay_remark_star5, "field 'ivReplayRemarkStar5'");
    target.ivReplayRemarkStar5 = finder.castView(view, R.id.iv_replay_remark_star5, "field 'ivReplayRemarkStar5'");
    // The view is cast to the tag flow layout type, so the layout must use that class for this id.
    view = finder.findRequiredView(source, R.id.ftf_comment_replay_remark, "field 'ftfCommentReplayRemark'");
    target.ftfCommentReplayRemark = finder.castView(view, R.id.ftf_comment_replay_remark, "field 'ftfCommentReplayRemark'");
    view = finder.findRequiredView(source, R.id.tv_replay_remark, "field 'tvReplayRemark'");
    target.tvReplayRemark = finder.castView(view, R.id.tv_replay_remark, "field 'tvReplayRemark'");
    view = finder.findRequiredView(source, R.id.ll_comment_investor_replay_remark, "field 'llCommentInvestorReplayRemark'");
    target.llCommentInvestorReplayRemark = finder.castView(view, R.id.ll_comment_investor_replay_remark, "field 'llCommentInvestorReplayRemark'");
    // The description names both a field and a handler because this view serves both: its
    // reference is stored, and its clicks call ll_send_msg.
    view = finder.findRequiredView(source, R.id.ll_send_msg, "field 'llSendMsg' and method 'll_send_msg'");
    target.llSendMsg = finder.castView(view, R.id.ll_send_msg, "field 'llSendMsg'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap starts one user info request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_send_msg();
      }
    });
    // This view is both a field and a click source. Its clicks go to the shared OnClick(View),
    // which tells sources apart by the id of the view passed in as p0.
    view = finder.findRequiredView(source, R.id.ll_send_comment_startup_msg, "field 'llSendCommentStartupMsg' and method 'OnClick'");
    target.llSendCommentStartupMsg = finder.castView(view, R.id.ll_send_comment_startup_msg, "field 'llSendCommentStartupMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Only the field is bound here. Complaint clicks come from the separate
    // tv_send_comment_complain_msg view, which is wired further down.
    view = finder.findRequiredView(source, R.id.ll_send_comment_complain_msg, "field 'llSendCommentComplainMsg'");
    target.llSendCommentComplainMsg = finder.castView(view, R.id.ll_send_comment_complain_msg, "field 'llSendCommentComplainMsg'");
    // Bound as a field, with clicks sent to the no-argument ll_resend_invite handler.
    view = finder.findRequiredView(source, R.id.ll_resend_invite, "field 'llResendInvite' and method 'll_resend_invite'");
    target.llResendInvite = finder.castView(view, R.id.ll_resend_invite, "field 'llResendInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_resend_invite();
      }
    });
    // llInvited and llRefused get no listener; the activity only swaps their visibility.
    view = finder.findRequiredView(source, R.id.ll_invited, "field 'llInvited'");
    target.llInvited = finder.castView(view, R.id.ll_invited, "field 'llInvited'");
    view = finder.findRequiredView(source, R.id.ll_refused, "field 'llRefused'");
    target.llRefused = finder.castView(view, R.id.ll_refused, "field 'llRefused'");
    // This is a listener-only lookup: there is no field for this view, yet it is still required,
    // so the layout must contain it.
    view = finder.findRequiredView(source, R.id.tv_send_comment_complain_msg, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Also routed to OnClick, where it shares a case with ll_send_comment_startup_msg, so both
    // open the same reply screen.
    view = finder.findRequiredView(source, R.id.tv_comment_investor, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned so the activity stops holding view references. The click
   * listeners set in bind stay on their views; they are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivAppoint = null;
    target.appointLine = null;
    target.ivPay = null;
    target.payLine = null;
    target.ivReceive = null;
    target.receiveLine = null;
    target.ivComment = null;
    target.commentLine = null;
    target.ivCommentBack = null;
    target.payStatus = null;
    target.recevieStatus = null;
    target.commentStatus = null;
    target.commentBackStatus = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvAppName = null;
    target.questionName = null;
    target.llCommentEntrePayInfo = null;
    target.tvOtherQuestion = null;
    target.llCommentInvestorOtherQuestion = null;
    target.ivRightImg = null;
    target.tvEditMineComment = null;
    target.ivStartupCommentShadow = null;
    target.llCommentInvestorCommentEdit = null;
    target.tvReplayRemarkName = null;
    target.ivReplayRemarkStar1 = null;
    target.ivReplayRemarkStar2 = null;
    target.ivReplayRemarkStar3 = null;
    target.ivReplayRemarkStar4 = null;
    target.ivReplayRemarkStar5 = null;
    target.ftfCommentReplayRemark = null;
    target.tvReplayRemark = null;
    target.llCommentInvestorReplayRemark = null;
    // The four clickable containers are cleared like the other fields. Listener-only views such as
    // tv_comment_investor have no field and so need no entry.
    target.llSendMsg = null;
    target.llSendCommentStartupMsg = null;
    target.llSendCommentComplainMsg = null;
    target.llResendInvite = null;
    target.llInvited = null;
    target.llRefused = null;
  }
}
