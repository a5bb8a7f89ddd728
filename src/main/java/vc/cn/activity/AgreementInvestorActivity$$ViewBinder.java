/*
 * Wires an AgreementInvestorActivity to its layout: bind looks up each view by id in the source,
 * casts it into the matching field of the target, and attaches debounced click listeners that all
 * forward to the target's single onClick(View). unbind clears the same fields afterwards so the
 * activity no longer holds the views. bind must run before any code reads these fields, and
 * ButterKnife.bind(this) in the activity's onCreate is what triggers it.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import io.techery.properratingbar.ProperRatingBar;

import vc.cn.R;

/**
 * The type parameter T lets the same binder serve the activity or any subclass of it, because
 * every field and the onClick handler are reached through target.
 */
public class AgreementInvestorActivity$$ViewBinder<T extends AgreementInvestorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each findRequiredView call overwrites it
    // before the cast and listener steps that follow read it.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // inflated layout. A layout that drops any of these ids therefore breaks the screen at bind
    // time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    // castView checks the found view against the field's declared type; if iv_avatar is not a
    // RoundedImageView in the layout, binding fails here with the same description.
    target.ivAvatar = finder.<RoundedImageView>castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
    target.tvProgramName = finder.<TextView>castView(view, R.id.tv_program_name, "field 'tvProgramName'");
    view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = finder.<TextView>castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
    view = finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
    target.tvTagTwo = finder.<TextView>castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
    view = finder.findRequiredView(source, R.id.tv_program_profile, "field 'tvProgramProfile'");
    target.tvProgramProfile = finder.<TextView>castView(view, R.id.tv_program_profile, "field 'tvProgramProfile'");
    view = finder.findRequiredView(source, R.id.rl_text, "field 'rlText'");
    target.rlText = finder.<RelativeLayout>castView(view, R.id.rl_text, "field 'rlText'");
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.<TextView>castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_meet_type, "field 'tvMeetType'");
    target.tvMeetType = finder.<TextView>castView(view, R.id.tv_meet_type, "field 'tvMeetType'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = finder.<TextView>castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.<TextView>castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_rating_first, "field 'tvRatingFirst'");
    target.tvRatingFirst = finder.<TextView>castView(view, R.id.tv_rating_first, "field 'tvRatingFirst'");
    view = finder.findRequiredView(source, R.id.rating_bar_product, "field 'ratingBarProduct'");
    target.ratingBarProduct = finder.<ProperRatingBar>castView(view, R.id.rating_bar_product, "field 'ratingBarProduct'");
    view = finder.findRequiredView(source, R.id.tv_rating_second, "field 'tvRatingSecond'");
    target.tvRatingSecond = finder.<TextView>castView(view, R.id.tv_rating_second, "field 'tvRatingSecond'");
    view = finder.findRequiredView(source, R.id.rating_bar_team, "field 'ratingBarTeam'");
    target.ratingBarTeam = finder.<ProperRatingBar>castView(view, R.id.rating_bar_team, "field 'ratingBarTeam'");
    view = finder.findRequiredView(source, R.id.tv_rating_third, "field 'tvRatingThird'");
    target.tvRatingThird = finder.<TextView>castView(view, R.id.tv_rating_third, "field 'tvRatingThird'");
    view = finder.findRequiredView(source, R.id.rating_bar_market, "field 'ratingBarMarket'");
    target.ratingBarMarket = finder.<ProperRatingBar>castView(view, R.id.rating_bar_market, "field 'ratingBarMarket'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_rating, "field 'llRating'");
    target.llRating = finder.<LinearLayout>castView(view, R.id.ll_rating, "field 'llRating'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.<LinearLayout>castView(view, R.id.ll_content, "field 'llContent'");
    // The description names both a field and a method because this view is stored in
    // btnSendMessage and also gets the click listener attached just below.
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onClick'");
    target.btnSendMessage = finder.<Button>castView(view, R.id.btn_send_message, "field 'btnSendMessage'");
    // DebouncingOnClickListener ignores further taps that arrive while one click is still being
    // dispatched, so a double tap does not start two requests or open two screens.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All three listeners pass the clicked view through, and the activity's onClick tells
          // them apart by switching on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = finder.<Button>castView(view, R.id.btn_edit, "field 'btnEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // rl_top has only a click handler and no field, so it is looked up but never cast or stored,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_top, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are nulled here; the click listeners stay attached to the
    // views.
    target.ivAvatar = null;
    target.tvProgramName = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvProgramProfile = null;
    target.rlText = null;
    target.tvConfirmTime = null;
    target.tvMeetType = null;
    target.tvConfirmPosition = null;
    target.tvType = null;
    target.tvRatingFirst = null;
    target.ratingBarProduct = null;
    target.tvRatingSecond = null;
    target.ratingBarTeam = null;
    target.tvRatingThird = null;
    target.ratingBarMarket = null;
    target.tvContent = null;
    target.llRating = null;
    target.llContent = null;
    target.btnSendMessage = null;
    target.btnEdit = null;
  }
}
