/*
 * Binds the views of one HistoryAdapter row to its ViewHolder fields by id, and nulls them again
 * on unbind. ButterKnife.bind in the holder's constructor uses this class. Every lookup goes
 * through findRequiredView, so if the layout lacks one of these ids, binding fails with the field
 * name in the message.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    // tvLine2 is declared as a plain View, so it is assigned without castView.
    target.tvLine2 = view;
  }

  // Nulls every bound field so the holder no longer references the row's views.
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvDate = null;
    target.rlTitle = null;
    target.tvDesc = null;
    target.tvLine2 = null;
  }
}
