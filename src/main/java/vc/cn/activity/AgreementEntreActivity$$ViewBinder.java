/*
 * Wires the 24 fields of AgreementEntreActivity to views in the inflated source and attaches click
 * forwarding to three of them. bind runs top to bottom. For each id it calls findRequiredView,
 * casts the result to the field's declared type and assigns it on target. rl_investor,
 * btn_send_message and btn_edit also get a DebouncingOnClickListener that passes the clicked view
 * to target.onClick, where the activity switches on the view id. unbind nulls the same 24 fields,
 * so after it runs any access to those fields on the target throws NullPointerException.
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

public class AgreementEntreActivity$$ViewBinder<T extends vc.cn.activity.AgreementEntreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source, and the cast throws if the view has
    // another type. The quoted description names the failing field in that error.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_iv, "field 'llIv'");
    target.llIv = (LinearLayout) finder.castView(view, R.id.ll_iv, "field 'llIv'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
    target.tvTypeProfile = (TextView) finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");
    view = finder.findRequiredView(source, R.id.ll_center, "field 'llCenter'");
    target.llCenter = (LinearLayout) finder.castView(view, R.id.ll_center, "field 'llCenter'");
    // This description names both the field and the onClick method, because this view also
    // receives a click listener.
    view = finder.findRequiredView(source, R.id.rl_investor, "field 'rlInvestor' and method 'onClick'");
    target.rlInvestor = (RelativeLayout) finder.castView(view, R.id.rl_investor, "field 'rlInvestor'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click has run. A quick double tap therefore starts only one task or activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = (TextView) finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_meet_type, "field 'tvMeetType'");
    target.tvMeetType = (TextView) finder.castView(view, R.id.tv_meet_type, "field 'tvMeetType'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = (TextView) finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    view = finder.findRequiredView(source, R.id.ll_receive, "field 'llReceive'");
    target.llReceive = (LinearLayout) finder.castView(view, R.id.ll_receive, "field 'llReceive'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The three label and bar pairs are bound in layout order. The activity uses them as
    // professional with ratingBarProduct, help with ratingBarTeam and efficiency with
    // ratingBarMarket.
    view = finder.findRequiredView(source, R.id.tv_rating_first, "field 'tvRatingFirst'");
    target.tvRatingFirst = (TextView) finder.castView(view, R.id.tv_rating_first, "field 'tvRatingFirst'");
    view = finder.findRequiredView(source, R.id.rating_bar_product, "field 'ratingBarProduct'");
    target.ratingBarProduct = (ProperRatingBar) finder.castView(view, R.id.rating_bar_product, "field 'ratingBarProduct'");
    view = finder.findRequiredView(source, R.id.tv_rating_second, "field 'tvRatingSecond'");
    target.tvRatingSecond = (TextView) finder.castView(view, R.id.tv_rating_second, "field 'tvRatingSecond'");
    view = finder.findRequiredView(source, R.id.rating_bar_team, "field 'ratingBarTeam'");
    target.ratingBarTeam = (ProperRatingBar) finder.castView(view, R.id.rating_bar_team, "field 'ratingBarTeam'");
    view = finder.findRequiredView(source, R.id.tv_rating_third, "field 'tvRatingThird'");
    target.tvRatingThird = (TextView) finder.castView(view, R.id.tv_rating_third, "field 'tvRatingThird'");
    view = finder.findRequiredView(source, R.id.rating_bar_market, "field 'ratingBarMarket'");
    target.ratingBarMarket = (ProperRatingBar) finder.castView(view, R.id.rating_bar_market, "field 'ratingBarMarket'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_rating, "field 'llRating'");
    target.llRating = (LinearLayout) finder.castView(view, R.id.ll_rating, "field 'llRating'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'btnSendMessage' and method 'onClick'");
    target.btnSendMessage = (Button) finder.castView(view, R.id.btn_send_message, "field 'btnSendMessage'");
    // Send-message and edit share the same onClick target as rl_investor. The view passed through
    // lets the activity tell the three apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = (Button) finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.llIv = null;
    target.tvText = null;
    target.tvAmount = null;
    target.tvTypeProfile = null;
    target.llCenter = null;
    target.rlInvestor = null;
    target.tvConfirmTime = null;
    target.tvMeetType = null;
    target.tvConfirmPosition = null;
    target.llReceive = null;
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
