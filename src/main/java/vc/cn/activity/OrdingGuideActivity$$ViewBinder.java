/*
 * Connects the OrdingGuideActivity layout's time, avatar, name, project and amount views to the
 * activity's fields. The avatar view also forwards its clicks to OnClick. bind runs during
 * ButterKnife.bind, and each id must be present in source or findRequiredView fails with the
 * quoted description.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class OrdingGuideActivity$$ViewBinder<T extends vc.cn.activity.OrdingGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The same avatar view is stored in the field and given a debounced listener, so a rapid
    // double tap calls OnClick once.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'OnClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
    target.tvTypeProfile = finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  /**
   * Only the fields are cleared; the avatar view keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTypeProfile = null;
    target.tvAmount = null;
  }
}
