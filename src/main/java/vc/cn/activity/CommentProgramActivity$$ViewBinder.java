/*
 * Wires a CommentProgramActivity to its layout through ButterKnife. bind looks up each required
 * view by resource id and casts it into the matching activity field. It also attaches debounced
 * click listeners that all forward to the one OnClick(View) handler, which then switches on the
 * view id. unbind clears the seven view fields afterward. findRequiredView fails when an id is
 * absent from the layout, so the layout and these ids must stay in step.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class CommentProgramActivity$$ViewBinder<T extends vc.cn.activity.CommentProgramActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only labels the field or method in the failure message when the view
    // cannot be found.
    view = finder.findRequiredView(source, R.id.tv_guide_content, "field 'tvGuideContent'");
    target.tvGuideContent = finder.castView(view, R.id.tv_guide_content, "field 'tvGuideContent'");
    view = finder.findRequiredView(source, R.id.et_edit_comment, "field 'etEditComment'");
    target.etEditComment = finder.castView(view, R.id.et_edit_comment, "field 'etEditComment'");
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.iv_program, "field 'ivProgram'");
    target.ivProgram = finder.castView(view, R.id.iv_program, "field 'ivProgram'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    view = finder.findRequiredView(source, R.id.tv_app_desc, "field 'tvAppDesc'");
    target.tvAppDesc = finder.castView(view, R.id.tv_app_desc, "field 'tvAppDesc'");
    // tv_push fills a field and also receives a click listener, so one lookup serves both and the
    // description names both uses.
    view = finder.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'OnClick'");
    target.tvPush = finder.castView(view, R.id.tv_push, "field 'tvPush'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // These three ids get only a click listener and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_message, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_program, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvGuideContent = null;
    target.etEditComment = null;
    target.tvContentCount = null;
    target.ivProgram = null;
    target.tvAppName = null;
    target.tvAppDesc = null;
    target.tvPush = null;
  }
}
