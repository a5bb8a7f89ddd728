/*
 * Connects each view field of a TopFragment to its view in an inflated layout, and clears those
 * fields again on teardown. bind looks up each view by resource id, casts it to the field's type
 * and stores it on the target. On four of those views it also installs a click listener that
 * forwards to the target's single OnClick handler. unbind nulls every field that bind set, so the
 * fragment holds no views after teardown; bind must run before any field is read.
 */
package vc.cn.fragment.program;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * The type parameter lets the same binder serve TopFragment and any subclass, since it only
 * touches fields TopFragment declares.
 */
public class TopFragment$$ViewBinder<T extends TopFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the 24 views one after another; the shared local view is reused for each lookup, so a
   * listener call must come right after its own lookup and cast, before the next lookup replaces
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with the quoted description if the id is absent from source,
    // so a layout missing any of these ids breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_top_content, "field 'llTopContent'");
    // castView checks the found view against the field's declared type, such as LinearLayout here,
    // and reports a mismatch using the same description.
    target.llTopContent = finder.castView(view, R.id.ll_top_content, "field 'llTopContent'");
    view = finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
    target.tvProgramName = finder.castView(view, R.id.tv_program_name, "field 'tvProgramName'");
    view = finder.findRequiredView(source, R.id.tv_turn, "field 'tvTurn'");
    target.tvTurn = finder.castView(view, R.id.tv_turn, "field 'tvTurn'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'llTags'");
    target.llTags = finder.castView(view, R.id.ll_tags, "field 'llTags'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.ll_profile, "field 'llProfile'");
    target.llProfile = finder.castView(view, R.id.ll_profile, "field 'llProfile'");
    view = finder.findRequiredView(source, R.id.iv_member, "field 'ivMember'");
    target.ivMember = finder.castView(view, R.id.iv_member, "field 'ivMember'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.ll_member, "field 'llMember'");
    target.llMember = finder.castView(view, R.id.ll_member, "field 'llMember'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
    target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.tv_meeting_count, "field 'tvMeetingCount'");
    target.tvMeetingCount = finder.castView(view, R.id.tv_meeting_count, "field 'tvMeetingCount'");
    // The description names both the field and OnClick because this one view is also given a click
    // listener below, and a lookup failure affects both.
    view = finder.findRequiredView(source, R.id.ll_meeting, "field 'llMeeting' and method 'OnClick'");
    target.llMeeting = finder.castView(view, R.id.ll_meeting, "field 'llMeeting'");
    // DebouncingOnClickListener drops a click that comes in right after another one, so a quick
    // double tap on this row starts only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Every bound click goes to the same method, which tells the four views apart by calling
          // getId on p0; target is final so the anonymous listener can capture it.
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_concern_count, "field 'tvConcernCount'");
    target.tvConcernCount = finder.castView(view, R.id.tv_concern_count, "field 'tvConcernCount'");
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'OnClick'");
    target.llCollection = finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_navigate, "field 'tvNavigate'");
    target.tvNavigate = finder.castView(view, R.id.tv_navigate, "field 'tvNavigate'");
    view = finder.findRequiredView(source, R.id.tv_navigate_count, "field 'tvNavigateCount'");
    target.tvNavigateCount = finder.castView(view, R.id.tv_navigate_count, "field 'tvNavigateCount'");
    view = finder.findRequiredView(source, R.id.ll_browser, "field 'llBrowser' and method 'OnClick'");
    target.llBrowser = finder.castView(view, R.id.ll_browser, "field 'llBrowser'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_invite_comment_tip, "field 'tvInviteCommentTip'");
    target.tvInviteCommentTip = finder.castView(view, R.id.tv_invite_comment_tip, "field 'tvInviteCommentTip'");
    view = finder.findRequiredView(source, R.id.tv_invite_comment_detail_status, "field 'tvInviteCommentDetailStatus' and method 'OnClick'");
    target.tvInviteCommentDetailStatus = finder.castView(view, R.id.tv_invite_comment_detail_status, "field 'tvInviteCommentDetailStatus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_frame, "field 'rlFrame'");
    target.rlFrame = finder.castView(view, R.id.rl_frame, "field 'rlFrame'");
  }

  /**
   * Nulls the same 24 fields in the same order as bind, so no field keeps a view after the view
   * tree is gone.
   */
  @Override public void unbind(T target) {
    target.llTopContent = null;
    target.tvProgramName = null;
    target.tvTurn = null;
    target.llTags = null;
    target.tvProfile = null;
    target.llProfile = null;
    target.ivMember = null;
    target.tvMember = null;
    target.llMember = null;
    target.tvSale = null;
    target.llSale = null;
    target.tvHead = null;
    target.llHead = null;
    target.tvMeetingCount = null;
    target.llMeeting = null;
    target.tvConcernCount = null;
    target.llCollection = null;
    target.tvNavigate = null;
    target.tvNavigateCount = null;
    target.llBrowser = null;
    target.avatar = null;
    target.tvInviteCommentTip = null;
    target.tvInviteCommentDetailStatus = null;
    target.rlFrame = null;
  }
}
