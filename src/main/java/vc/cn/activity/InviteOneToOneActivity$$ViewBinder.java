/*
 * Connects the one-to-one consultation layout to its activity. bind looks up each required view
 * id, casts it into the matching activity field and installs click listeners that call back into
 * the activity; unbind releases the five field references.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class InviteOneToOneActivity$$ViewBinder<T extends InviteOneToOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id listed
    // here; the description string only names the binding in that failure.
    view = finder.findRequiredView(source, R.id.et_editprofile, "field 'etEditprofile' and method 'et_editprofile'");
    target.etEditprofile = finder.castView(view, R.id.et_editprofile, "field 'etEditprofile'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so the note field's tap hook runs
    // once per quick double tap.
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
    // ll_complete and tv_send_yaoqing have no fields; both route to the same onClick, which tells
    // them apart by view id.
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
    // Only field references are cleared; the click listeners stay on the views.
    target.etEditprofile = null;
    target.ivProgram = null;
    target.tvAppName = null;
    target.tvAppDesc = null;
    target.tvAppPercent = null;
  }
}
