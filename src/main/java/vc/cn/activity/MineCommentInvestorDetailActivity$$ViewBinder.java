/*
 * Connects the comment detail screen's layout to the activity's fields and click methods. bind
 * looks up each id in the given source, casts it to the field's type and attaches four click
 * handlers that call back into the activity. Two of those handlers sit on remark rows that also
 * have fields. The other two sit on contact rows that are looked up only for their clicks. unbind
 * then drops the field references, so it must follow a successful bind.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * The binder for the investor comment detail activity. The type bound lets the same code fill that
 * activity or any subclass of it.
 */
public class MineCommentInvestorDetailActivity$$ViewBinder<T extends vc.cn.activity.MineCommentInvestorDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For an activity, source is the view tree that the finder searches. The quoted descriptions
     * are used only to build the error message when a lookup or a cast fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A scratch slot reused for every lookup. Each cast and listener step must come right
        // after its own lookup, before the next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is absent. A layout that lacks this view stops the
        // whole bind rather than leaving a null field behind.
        view = finder.findRequiredView(source, R.id.iv_startup_avatar, "field 'ivStartupAvatar'");
        // castView converts the view to the field's declared type, a rounded image view here. A
        // layout that uses another widget class for this id fails at this step.
        target.ivStartupAvatar = finder.castView(view, R.id.iv_startup_avatar, "field 'ivStartupAvatar'");
        view = finder.findRequiredView(source, R.id.tv_startup_name, "field 'tvStartupName'");
        target.tvStartupName = finder.castView(view, R.id.tv_startup_name, "field 'tvStartupName'");
        view = finder.findRequiredView(source, R.id.tv_startup_pitch, "field 'tvStartupPitch'");
        target.tvStartupPitch = finder.castView(view, R.id.tv_startup_pitch, "field 'tvStartupPitch'");
        view = finder.findRequiredView(source, R.id.iv_right_img, "field 'ivRightImg'");
        target.ivRightImg = finder.castView(view, R.id.iv_right_img, "field 'ivRightImg'");
        // The field type decides the cast; for this id it is a relative layout, whatever the
        // prefix of the name suggests.
        view = finder.findRequiredView(source, R.id.ll_comment_edit_body, "field 'llCommentEditBody'");
        target.llCommentEditBody = finder.castView(view, R.id.ll_comment_edit_body, "field 'llCommentEditBody'");
        view = finder.findRequiredView(source, R.id.tv_other_question, "field 'tvOtherQuestion'");
        target.tvOtherQuestion = finder.castView(view, R.id.tv_other_question, "field 'tvOtherQuestion'");
        view = finder.findRequiredView(source, R.id.rl_comment_investor_startup, "field 'rlCommentInvestorStartup'");
        target.rlCommentInvestorStartup = finder.castView(view, R.id.rl_comment_investor_startup, "field 'rlCommentInvestorStartup'");
        view = finder.findRequiredView(source, R.id.ll_comment_investor_contact, "field 'llCommentInvestorContact'");
        target.llCommentInvestorContact = finder.castView(view, R.id.ll_comment_investor_contact, "field 'llCommentInvestorContact'");
        view = finder.findRequiredView(source, R.id.ll_comment_investor_comment_edit, "field 'llCommentInvestorCommentEdit'");
        target.llCommentInvestorCommentEdit = finder.castView(view, R.id.ll_comment_investor_comment_edit, "field 'llCommentInvestorCommentEdit'");
        view = finder.findRequiredView(source, R.id.ll_comment_investor_other_question, "field 'llCommentInvestorOtherQuestion'");
        target.llCommentInvestorOtherQuestion = finder.castView(view, R.id.ll_comment_investor_other_question, "field 'llCommentInvestorOtherQuestion'");
        view = finder.findRequiredView(source, R.id.ll_comment_investor_replay_remark, "field 'llCommentInvestorReplayRemark'");
        target.llCommentInvestorReplayRemark = finder.castView(view, R.id.ll_comment_investor_replay_remark, "field 'llCommentInvestorReplayRemark'");
        view = finder.findRequiredView(source, R.id.ll_comment_investor_red_bag, "field 'llCommentInvestorRedBag'");
        target.llCommentInvestorRedBag = finder.castView(view, R.id.ll_comment_investor_red_bag, "field 'llCommentInvestorRedBag'");
        view = finder.findRequiredView(source, R.id.tv_other_reject_notice_new, "field 'tvOtherRejectNoticeNew'");
        target.tvOtherRejectNoticeNew = finder.castView(view, R.id.tv_other_reject_notice_new, "field 'tvOtherRejectNoticeNew'");
        view = finder.findRequiredView(source, R.id.tv_no_interest, "field 'tvNoInterest'");
        target.tvNoInterest = finder.castView(view, R.id.tv_no_interest, "field 'tvNoInterest'");
        view = finder.findRequiredView(source, R.id.tv_yes_interest, "field 'tvYesInterest'");
        target.tvYesInterest = finder.castView(view, R.id.tv_yes_interest, "field 'tvYesInterest'");
        view = finder.findRequiredView(source, R.id.ll_deal_withing_btn, "field 'llDealWithingBtn'");
        target.llDealWithingBtn = finder.castView(view, R.id.ll_deal_withing_btn, "field 'llDealWithingBtn'");
        // This row carries both a field and a click method, so its description names both for the
        // error message.
        view = finder.findRequiredView(source, R.id.ll_reedit_remark, "field 'llReeditRemark' and method 'll_reedit_remark'");
        target.llReeditRemark = finder.castView(view, R.id.ll_reedit_remark, "field 'llReeditRemark'");
        // The listener goes on the same view that was cast just above. The debouncing base class
        // drops a click that arrives while an earlier one is still being handled, so one double
        // tap cannot trigger re-editing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.ll_reedit_remark();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_public_remark, "field 'llPublicRemark' and method 'll_public_remark'");
        target.llPublicRemark = finder.castView(view, R.id.ll_public_remark, "field 'llPublicRemark'");
        // Publishing uses the same debounce, which matters because the target then opens a
        // confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.ll_public_remark();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_red_bag_money, "field 'tvRedBagMoney'");
        target.tvRedBagMoney = finder.castView(view, R.id.tv_red_bag_money, "field 'tvRedBagMoney'");
        view = finder.findRequiredView(source, R.id.rl_red_bag, "field 'rlRedBag'");
        target.rlRedBag = finder.castView(view, R.id.rl_red_bag, "field 'rlRedBag'");
        view = finder.findRequiredView(source, R.id.tv_red_bag_notice, "field 'tvRedBagNotice'");
        target.tvRedBagNotice = finder.castView(view, R.id.tv_red_bag_notice, "field 'tvRedBagNotice'");
        // Here the field name does not follow the id. The id alone decides which view fills
        // questionName.
        view = finder.findRequiredView(source, R.id.tv_other_question_name, "field 'questionName'");
        target.questionName = finder.castView(view, R.id.tv_other_question_name, "field 'questionName'");
        // The five star images are bound one by one so that the activity can change each image
        // separately for a given score.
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
        view = finder.findRequiredView(source, R.id.tv_replay_remark, "field 'tvReplayRemark'");
        target.tvReplayRemark = finder.castView(view, R.id.tv_replay_remark, "field 'tvReplayRemark'");
        // Cast to the tag flow layout type, which the activity later gives a tag adapter.
        view = finder.findRequiredView(source, R.id.ftf_comment_replay_remark, "field 'ftfCommentReplayRemark'");
        target.ftfCommentReplayRemark = finder.castView(view, R.id.ftf_comment_replay_remark, "field 'ftfCommentReplayRemark'");
        view = finder.findRequiredView(source, R.id.tv_edit_mine_comment, "field 'tvEditMineComment'");
        target.tvEditMineComment = finder.castView(view, R.id.tv_edit_mine_comment, "field 'tvEditMineComment'");
        view = finder.findRequiredView(source, R.id.ll_comment_investor_type, "field 'llCommentInvestorType'");
        target.llCommentInvestorType = finder.castView(view, R.id.ll_comment_investor_type, "field 'llCommentInvestorType'");
        view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTITLE'");
        target.tvTypeTITLE = finder.castView(view, R.id.tv_type_title, "field 'tvTypeTITLE'");
        view = finder.findRequiredView(source, R.id.tv_type_content, "field 'tvTypeContent'");
        target.tvTypeContent = finder.castView(view, R.id.tv_type_content, "field 'tvTypeContent'");
        // The status badge image that the activity shows or hides for each status.
        view = finder.findRequiredView(source, R.id.invite_state5, "field 'inviteState5'");
        target.inviteState5 = finder.castView(view, R.id.invite_state5, "field 'inviteState5'");
        // Bound only for its click method. The activity keeps no field for this row, so the
        // description mentions just the method.
        view = finder.findRequiredView(source, R.id.ll_contact_send_msg, "method 'll_contact_send_msg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.ll_contact_send_msg();
            }
        });
        // Like the message row, the phone row is looked up only to attach the handler that calls
        // ll_contact_phone.
        view = finder.findRequiredView(source, R.id.ll_contact_phone, "method 'll_contact_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.ll_contact_phone();
            }
        });
    }

    /**
     * Clears every field that bind set, in the same order, so the activity stops holding the
     * views. Listeners already set on the views are not touched here.
     */
    @Override public void unbind(T target) {
        target.ivStartupAvatar = null;
        target.tvStartupName = null;
        target.tvStartupPitch = null;
        target.ivRightImg = null;
        target.llCommentEditBody = null;
        target.tvOtherQuestion = null;
        target.rlCommentInvestorStartup = null;
        target.llCommentInvestorContact = null;
        target.llCommentInvestorCommentEdit = null;
        target.llCommentInvestorOtherQuestion = null;
        target.llCommentInvestorReplayRemark = null;
        target.llCommentInvestorRedBag = null;
        target.tvOtherRejectNoticeNew = null;
        target.tvNoInterest = null;
        target.tvYesInterest = null;
        target.llDealWithingBtn = null;
        target.llReeditRemark = null;
        target.llPublicRemark = null;
        target.tvRedBagMoney = null;
        target.rlRedBag = null;
        target.tvRedBagNotice = null;
        target.questionName = null;
        target.ivReplayRemarkStar1 = null;
        target.ivReplayRemarkStar2 = null;
        target.ivReplayRemarkStar3 = null;
        target.ivReplayRemarkStar4 = null;
        target.ivReplayRemarkStar5 = null;
        target.tvReplayRemark = null;
        target.ftfCommentReplayRemark = null;
        target.tvEditMineComment = null;
        target.llCommentInvestorType = null;
        target.tvTypeTITLE = null;
        target.tvTypeContent = null;
        target.inviteState5 = null;
    }
}
