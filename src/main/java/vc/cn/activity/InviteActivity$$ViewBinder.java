/*
 * Connects the invite screen's layout to the activity. bind looks up each required view id in the
 * source, casts it into the matching activity field and installs click listeners that call back
 * into the activity. The note field gets both a field and a click hook, and two other ids get only
 * listeners that share one onClick. unbind releases the six field references.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import vc.cn.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // every id used here; the description string only names the binding in that failure.
    view = finder.findRequiredView(source, R.id.et_editprofile, "field 'etEditprofile' and method 'et_editprofile'");
    target.etEditprofile = finder.castView(view, R.id.et_editprofile, "field 'etEditprofile'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.et_editprofile();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_program, "field 'ivProgram'");
    target.ivProgram = finder.castView(view, R.id.iv_program, "field 'ivProgram'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    view = finder.findRequiredView(source, R.id.tv_app_desc, "field 'tvAppDesc'");
    target.tvAppDesc = finder.castView(view, R.id.tv_app_desc, "field 'tvAppDesc'");
    view = finder.findRequiredView(source, R.id.tv_app_percent, "field 'tvAppPercent'");
    target.tvAppPercent = finder.castView(view, R.id.tv_app_percent, "field 'tvAppPercent'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
    // This id has no field; the view is held only to attach the listener, and the same onClick
    // also serves tv_send_yaoqing below, telling the two apart by view id.
    view = finder.findRequiredView(source, R.id.ll_complete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_yaoqing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; listeners already set on the views stay attached.
    target.etEditprofile = null;
    target.ivProgram = null;
    target.tvAppName = null;
    target.tvAppDesc = null;
    target.tvAppPercent = null;
    target.mFlowLayout = null;
  }
}
