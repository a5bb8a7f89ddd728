/*
 * Fills each view field of a ViewHolderLeft from the row passed as source, and clears the same
 * fields on unbind. bind looks up nine ids in turn, and castView converts each found view to the
 * field's declared type. Every lookup is required, so a layout lacking any of these ids fails
 * during bind instead of leaving a null field behind.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class ChatAdapter$ViewHolderLeft$$ViewBinder<T extends ChatAdapter.ViewHolderLeft> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the lookup in a failure message, so it should match the
    // field that receives the view.
    view = finder.findRequiredView(source, R.id.item_left_cell, "field 'itemLeftCell'");
    target.itemLeftCell = finder.castView(view, R.id.item_left_cell, "field 'itemLeftCell'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin'");
    target.tvOrigin = finder.castView(view, R.id.tv_origin, "field 'tvOrigin'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.tv_action, "field 'tvAction'");
    view = finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
    target.tvProgramName = finder.castView(view, R.id.tv_program_name, "field 'tvProgramName'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_timestmap, "field 'tvTimestmap'");
    target.tvTimestmap = finder.castView(view, R.id.tv_timestmap, "field 'tvTimestmap'");
  }

  /**
   * Nulls the fields in the same order bind set them, so the holder no longer references views of
   * a discarded row.
   */
  @Override public void unbind(T target) {
    target.itemLeftCell = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvOrigin = null;
    target.tvAction = null;
    target.tvProgramName = null;
    target.tvTip = null;
    target.tvTimestmap = null;
  }
}
