/*
 * Binds the ten views of an AddFriendActivity layout by id into its fields, failing with the
 * quoted description if any is missing, and routes clicks on startup_block to the activity's
 * startup_block method. Unbind clears the same ten fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder and target are final because the click listener below captures target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_introduce_word, "field 'et_introduce_word'");
    target.et_introduce_word = finder.castView(view, R.id.et_introduce_word, "field 'et_introduce_word'");
    view = finder.findRequiredView(source, R.id.tv_startup_notice, "field 'tv_startup_notice'");
    target.tv_startup_notice = finder.castView(view, R.id.tv_startup_notice, "field 'tv_startup_notice'");
    // This one lookup serves both the field and the click binding, hence the combined description.
    view = finder.findRequiredView(source, R.id.startup_block, "field 'startup_block' and method 'startup_block'");
    target.startup_block = finder.castView(view, R.id.startup_block, "field 'startup_block'");
    // DebouncingOnClickListener ignores a click posted while an earlier one is still pending in
    // the same frame, so a fast double tap toggles the checkbox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startup_block();
      }
    });
    view = finder.findRequiredView(source, R.id.startup_check_box, "field 'startup_check_box'");
    target.startup_check_box = finder.castView(view, R.id.startup_check_box, "field 'startup_check_box'");
    view = finder.findRequiredView(source, R.id.iv_programm_icon, "field 'iv_programm_icon'");
    target.iv_programm_icon = finder.castView(view, R.id.iv_programm_icon, "field 'iv_programm_icon'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tv_app_name'");
    target.tv_app_name = finder.castView(view, R.id.tv_app_name, "field 'tv_app_name'");
    view = finder.findRequiredView(source, R.id.tv_app_pitch, "field 'tv_app_pitch'");
    target.tv_app_pitch = finder.castView(view, R.id.tv_app_pitch, "field 'tv_app_pitch'");
    view = finder.findRequiredView(source, R.id.tv_meeting_count, "field 'tv_meeting_count'");
    target.tv_meeting_count = finder.castView(view, R.id.tv_meeting_count, "field 'tv_meeting_count'");
    view = finder.findRequiredView(source, R.id.tv_concern_count, "field 'tv_concern_count'");
    target.tv_concern_count = finder.castView(view, R.id.tv_concern_count, "field 'tv_concern_count'");
    view = finder.findRequiredView(source, R.id.tv_navigate_count, "field 'tv_navigate_count'");
    target.tv_navigate_count = finder.castView(view, R.id.tv_navigate_count, "field 'tv_navigate_count'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.et_introduce_word = null;
    target.tv_startup_notice = null;
    target.startup_block = null;
    target.startup_check_box = null;
    target.iv_programm_icon = null;
    target.tv_app_name = null;
    target.tv_app_pitch = null;
    target.tv_meeting_count = null;
    target.tv_concern_count = null;
    target.tv_navigate_count = null;
  }
}
