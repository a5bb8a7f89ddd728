/*
 * Binds the invitation-comment screen's views into the activity's fields and wires three of them
 * to click handlers. bind finds each required view by id, casts it to the field's type and assigns
 * it. Each click listener is a DebouncingOnClickListener, which drops a click that arrives while
 * an earlier one is still pending. unbind clears the same nine fields. bind must run before any
 * field is read.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class InvitedCommentActivity$$ViewBinder<T extends vc.cn.activity.InvitedCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_guide_name, "field 'tvGuideName'");
    target.tvGuideName = finder.castView(view, R.id.tv_guide_name, "field 'tvGuideName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_consulting, "field 'tvConsulting'");
    target.tvConsulting = finder.castView(view, R.id.tv_consulting, "field 'tvConsulting'");
    // This view is both stored in a field and given a listener, so the same local view variable is
    // reused for setOnClickListener below.
    view = finder.findRequiredView(source, R.id.et_editprofile, "field 'etEditprofile' and method 'et_editprofile'");
    target.etEditprofile = finder.castView(view, R.id.et_editprofile, "field 'etEditprofile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_editprofile();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_program, "field 'llHasProgram'");
    target.llHasProgram = finder.castView(view, R.id.ll_has_program, "field 'llHasProgram'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The add-project and send views both route to target.onClick, which branches on the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id.tv_add_program, "field 'btAddProgram' and method 'onClick'");
    target.btAddProgram = finder.castView(view, R.id.tv_add_program, "field 'btAddProgram'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.tv_send_yaoqing, "field 'tvSendYaoqing' and method 'onClick'");
    target.tvSendYaoqing = finder.castView(view, R.id.tv_send_yaoqing, "field 'tvSendYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.tvGuideName = null;
    target.tvAmount = null;
    target.tvConsulting = null;
    target.etEditprofile = null;
    target.llHasProgram = null;
    target.listview = null;
    target.btAddProgram = null;
    target.tvContentCount = null;
    target.tvSendYaoqing = null;
  }
}
