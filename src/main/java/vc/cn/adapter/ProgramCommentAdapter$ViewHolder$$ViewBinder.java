/*
 * Connects each view field of the comment row holder to its child in the row view by id, and
 * clears those fields again. bind runs findRequiredView for every id, which fails with the given
 * field description when the layout lacks that id. castView then converts the found view to the
 * field's declared type, such as FlowLayout for flowlayout. unbind sets the same fourteen fields
 * back to null so the holder stops referencing the row's views. ButterKnife.bind in
 * ProgramCommentAdapter.ViewHolder's constructor is what runs bind on the row.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.view.FlowLayout;

public class ProgramCommentAdapter$ViewHolder$$ViewBinder<T extends ProgramCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view given to ButterKnife.bind; every field here is required, so a row
   * layout missing any of these ids makes binding fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    // The description string names the field in any failure message, so it should keep matching
    // the field being assigned.
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_joined_title, "field 'tvJoinedTitle'");
    target.tvJoinedTitle = finder.castView(view, R.id.tv_joined_title, "field 'tvJoinedTitle'");
    view = finder.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo'");
    target.llPersonalInfo = finder.castView(view, R.id.ll_personal_info, "field 'llPersonalInfo'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_parent_comment, "field 'tvParentComment'");
    target.tvParentComment = finder.castView(view, R.id.tv_parent_comment, "field 'tvParentComment'");
    view = finder.findRequiredView(source, R.id.tv_zan_count, "field 'tvZanCount'");
    target.tvZanCount = finder.castView(view, R.id.tv_zan_count, "field 'tvZanCount'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'llReward'");
    target.llReward = finder.castView(view, R.id.ll_reward, "field 'llReward'");
    view = finder.findRequiredView(source, R.id.tv_reward_count, "field 'tvRewardCount'");
    target.tvRewardCount = finder.castView(view, R.id.tv_reward_count, "field 'tvRewardCount'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowlayout'");
    // castView fails if the view found at this id is not a FlowLayout, since the field is declared
    // with that type.
    target.flowlayout = finder.castView(view, R.id.flowlayout, "field 'flowlayout'");
    view = finder.findRequiredView(source, R.id.ll_reward_users, "field 'llRewardUsers'");
    target.llRewardUsers = finder.castView(view, R.id.ll_reward_users, "field 'llRewardUsers'");
    view = finder.findRequiredView(source, R.id.iv_reward, "field 'ivReward'");
    target.ivReward = finder.castView(view, R.id.iv_reward, "field 'ivReward'");
  }

  /**
   * Nulls exactly the fields bind assigns; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvJoinedTitle = null;
    target.llPersonalInfo = null;
    target.tvComment = null;
    target.tvParentComment = null;
    target.tvZanCount = null;
    target.tvCommentCount = null;
    target.llReward = null;
    target.tvRewardCount = null;
    target.flowlayout = null;
    target.llRewardUsers = null;
    target.ivReward = null;
  }
}
