/*
 * Connects the views of a NewPaySuccessActivity layout to the activity's fields and sends the
 * investor row's clicks to its OnClick method. ButterKnife.bind calls bind once the content view
 * exists. Each view is looked up in source by id, cast to the field's type and stored in the
 * target, and unbind clears those fields again.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.view.TimeTextView;

public class NewPaySuccessActivity$$ViewBinder<T extends vc.cn.activity.NewPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the field or method description if the id is
   * absent from source, so every id listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
    target.tvTypeProfile = finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_countdown_time, "field 'tvCountdownTime'");
    target.tvCountdownTime = finder.castView(view, R.id.tv_countdown_time, "field 'tvCountdownTime'");
    // rl_investor has no field, so only its listener is set. The debounced listener makes a rapid
    // double tap call OnClick once.
    view = finder.findRequiredView(source, R.id.rl_investor, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the rl_investor
   * view.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTypeProfile = null;
    target.tvAmount = null;
    target.tvTip = null;
    target.tvCountdownTime = null;
  }
}
