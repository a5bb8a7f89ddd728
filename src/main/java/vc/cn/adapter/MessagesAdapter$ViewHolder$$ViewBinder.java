/*
 * Binds the row views of a MessagesAdapter.ViewHolder to the views with matching ids inside a row
 * layout, and releases them again. bind looks each id up in the source through the Finder and
 * assigns it to the holder field, and unbind clears the same ten fields.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class MessagesAdapter$ViewHolder$$ViewBinder<T extends MessagesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given field description if the id is
   * absent from source. castView then converts the view to the field's declared type and reports a
   * mismatch under that same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_info_num, "field 'tv_info_num'");
    target.tv_info_num = finder.castView(view, R.id.tv_info_num, "field 'tv_info_num'");
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tv_msg_time'");
    target.tv_msg_time = finder.castView(view, R.id.tv_msg_time, "field 'tv_msg_time'");
    view = finder.findRequiredView(source, R.id.tv_draft, "field 'tv_draft'");
    target.tv_draft = finder.castView(view, R.id.tv_draft, "field 'tv_draft'");
    view = finder.findRequiredView(source, R.id.ll_right_item, "field 'll_right_item'");
    target.ll_right_item = finder.castView(view, R.id.ll_right_item, "field 'll_right_item'");
    view = finder.findRequiredView(source, R.id.tv_delete_item, "field 'tv_delete_item'");
    target.tv_delete_item = finder.castView(view, R.id.tv_delete_item, "field 'tv_delete_item'");
    view = finder.findRequiredView(source, R.id.iv_msg_shadow, "field 'iv_msg_shadow'");
    target.iv_msg_shadow = finder.castView(view, R.id.iv_msg_shadow, "field 'iv_msg_shadow'");
    // v_msg_line is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_msg_line, "field 'v_msg_line'");
    target.v_msg_line = view;
  }

  /**
   * Nulls every field set in bind so the holder no longer references the row views.
   */
  @Override public void unbind(T target) {
    target.iv_avatar = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_info_num = null;
    target.tv_msg_time = null;
    target.tv_draft = null;
    target.ll_right_item = null;
    target.tv_delete_item = null;
    target.iv_msg_shadow = null;
    target.v_msg_line = null;
  }
}
