/*
 * Binds the nine views of an opinion row to the matching fields of OpinionAdapter.ViewHolder and
 * clears them again. bind looks up each id under source, casts the view to the field's type and
 * stores it. unbind nulls the same nine fields. Each quoted description names the field so a
 * failed lookup or cast can report which one it was.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class OpinionAdapter$ViewHolder$$ViewBinder<T extends OpinionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each step is a lookup followed by a cast. findRequiredView does not accept an absent id, and
   * castView infers the target class from the field it is assigned to. A view with the wrong id or
   * class stops binding before the later fields are set.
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
  }

  /**
   * Nulls every field that bind set, so the holder keeps no references to the row's views after
   * this call.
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
  }
}
