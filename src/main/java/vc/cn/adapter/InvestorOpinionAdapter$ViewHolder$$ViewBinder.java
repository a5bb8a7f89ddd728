/*
 * Connects InvestorOpinionAdapter.ViewHolder to an opinion row: bind fills each of its ten view
 * fields from the row, and unbind clears them all. Both methods cover the same ten fields, so
 * adding a field to the holder means adding a lookup in bind and a null assignment in unbind.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class InvestorOpinionAdapter$ViewHolder$$ViewBinder<T extends InvestorOpinionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
   * instead of leaving a null field; the quoted string names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_opinion_des, "field 'tvOpinionDes'");
    target.tvOpinionDes = finder.castView(view, R.id.tv_opinion_des, "field 'tvOpinionDes'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_reward_count, "field 'tvRewardCount'");
    target.tvRewardCount = finder.castView(view, R.id.tv_reward_count, "field 'tvRewardCount'");
    view = finder.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo'");
    target.llPersonalInfo = finder.castView(view, R.id.ll_personal_info, "field 'llPersonalInfo'");
  }

  /**
   * Sets every bound field to null so the holder no longer holds the row's views; the views
   * themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvFrom = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvOpinionDes = null;
    target.tvZan = null;
    target.tvCommentCount = null;
    target.tvRewardCount = null;
    target.llPersonalInfo = null;
  }
}
