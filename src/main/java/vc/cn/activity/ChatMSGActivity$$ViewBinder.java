/*
 * Binds a ChatMSGActivity's views to its fields and connects their click handlers, and later
 * clears those fields. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. Views that also have a handler get a
 * DebouncingOnClickListener that calls the same-named method on target. Some ids, such as
 * from_local or my_startup, are looked up only to attach a handler and are never stored. unbind
 * nulls only the stored fields. bind must run after the layout holding every listed id is in
 * place, because each lookup is required.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class ChatMSGActivity$$ViewBinder<T extends ChatMSGActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted text names the field
   * or method in that failure message. So removing any of these ids from the layout makes binding
   * fail rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener must be attached right after its
    // own lookup, before view is reassigned, or it would land on the wrong widget.
    View view;
    view = finder.findRequiredView(source, R.id.input_talking, "field 'inputTalking'");
    target.inputTalking = finder.castView(view, R.id.input_talking, "field 'inputTalking'");
    view = finder.findRequiredView(source, R.id.input_et, "field 'input_et'");
    target.input_et = finder.castView(view, R.id.input_et, "field 'input_et'");
    // The description names both the field and the method because this view is stored and also
    // gets a click handler.
    view = finder.findRequiredView(source, R.id.left_sound_blur, "field 'left_sound_blur' and method 'left_sound_blur'");
    target.left_sound_blur = finder.castView(view, R.id.left_sound_blur, "field 'left_sound_blur'");
    // The anonymous listener captures target, which is why the parameter is final. The clicked
    // view p0 is ignored, and only the no-argument handler is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left_sound_blur();
      }
    });
    view = finder.findRequiredView(source, R.id.left_sound_active, "field 'left_sound_active' and method 'left_sound_active'");
    target.left_sound_active = finder.castView(view, R.id.left_sound_active, "field 'left_sound_active'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.left_sound_active();
      }
    });
    view = finder.findRequiredView(source, R.id.right_blur, "field 'right_blur' and method 'right_blur'");
    target.right_blur = finder.castView(view, R.id.right_blur, "field 'right_blur'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.right_blur();
      }
    });
    view = finder.findRequiredView(source, R.id.right_active, "field 'right_active' and method 'right_active'");
    target.right_active = finder.castView(view, R.id.right_active, "field 'right_active'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.right_active();
      }
    });
    view = finder.findRequiredView(source, R.id.right_send_btn, "field 'right_send_btn' and method 'right_send_btn'");
    target.right_send_btn = finder.castView(view, R.id.right_send_btn, "field 'right_send_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.right_send_btn();
      }
    });
    // From here the views up to flFloatHeader are only stored as fields, with no handler attached.
    view = finder.findRequiredView(source, R.id.record_cancel_notice, "field 'record_cancel_notice'");
    target.record_cancel_notice = finder.castView(view, R.id.record_cancel_notice, "field 'record_cancel_notice'");
    view = finder.findRequiredView(source, R.id.record_cancel_send, "field 'record_cancel_send'");
    target.record_cancel_send = finder.castView(view, R.id.record_cancel_send, "field 'record_cancel_send'");
    view = finder.findRequiredView(source, R.id.inner_bottom_wrap_block, "field 'innerBottomWrapBlock'");
    target.innerBottomWrapBlock = finder.castView(view, R.id.inner_bottom_wrap_block, "field 'innerBottomWrapBlock'");
    view = finder.findRequiredView(source, R.id.chat_msg_listview, "field 'chat_msg_listview'");
    target.chat_msg_listview = finder.castView(view, R.id.chat_msg_listview, "field 'chat_msg_listview'");
    view = finder.findRequiredView(source, R.id.my_startup_block, "field 'my_startup_block'");
    target.my_startup_block = finder.castView(view, R.id.my_startup_block, "field 'my_startup_block'");
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.scale_viewpager, "field 'scale_viewpager'");
    target.scale_viewpager = finder.castView(view, R.id.scale_viewpager, "field 'scale_viewpager'");
    view = finder.findRequiredView(source, R.id.bg, "field 'mBg'");
    target.mBg = finder.castView(view, R.id.bg, "field 'mBg'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    view = finder.findRequiredView(source, R.id.tv_desc_or_location, "field 'tvDescOrLocation'");
    target.tvDescOrLocation = finder.castView(view, R.id.tv_desc_or_location, "field 'tvDescOrLocation'");
    view = finder.findRequiredView(source, R.id.tv_meet_consult, "field 'tvMeetConsult'");
    target.tvMeetConsult = finder.castView(view, R.id.tv_meet_consult, "field 'tvMeetConsult'");
    view = finder.findRequiredView(source, R.id.tv_plan_deliver, "field 'tvPlanDeliver'");
    target.tvPlanDeliver = finder.castView(view, R.id.tv_plan_deliver, "field 'tvPlanDeliver'");
    view = finder.findRequiredView(source, R.id.fl_float, "field 'flFloatHeader'");
    target.flFloatHeader = finder.castView(view, R.id.fl_float, "field 'flFloatHeader'");
    // The remaining ids are looked up only to attach click handlers. They have no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.from_local_words, "method 'from_local_words'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.from_local_words();
      }
    });
    view = finder.findRequiredView(source, R.id.from_local, "method 'from_local'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.from_local();
      }
    });
    view = finder.findRequiredView(source, R.id.from_camera_words, "method 'from_camera_words'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.from_camera_words();
      }
    });
    view = finder.findRequiredView(source, R.id.from_camera, "method 'from_camera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.from_camera();
      }
    });
    // my_startup is clickable and calls target.my_startup(), while the separate my_startup_block
    // id above is only stored as a field.
    view = finder.findRequiredView(source, R.id.my_startup, "method 'my_startup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.my_startup();
      }
    });
  }

  /**
   * Nulls the 22 fields assigned in bind so the activity no longer holds the views. The listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.inputTalking = null;
    target.input_et = null;
    target.left_sound_blur = null;
    target.left_sound_active = null;
    target.right_blur = null;
    target.right_active = null;
    target.right_send_btn = null;
    target.record_cancel_notice = null;
    target.record_cancel_send = null;
    target.innerBottomWrapBlock = null;
    target.chat_msg_listview = null;
    target.my_startup_block = null;
    target.mParent = null;
    target.scale_viewpager = null;
    target.mBg = null;
    target.rivAvatar = null;
    target.tvName = null;
    target.ivLocation = null;
    target.tvDescOrLocation = null;
    target.tvMeetConsult = null;
    target.tvPlanDeliver = null;
    target.flFloatHeader = null;
  }
}
