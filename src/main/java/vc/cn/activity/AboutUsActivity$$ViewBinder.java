/*
 * Looks up the two text views of an AboutUsActivity layout by id and stores them in its fields;
 * findRequiredView fails with the quoted field description if a view is absent. Unbind clears both
 * fields so the activity no longer holds the views.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.about_us_vc_version, "field 'about_us_vc_version'");
    target.about_us_vc_version = finder.castView(view, R.id.about_us_vc_version, "field 'about_us_vc_version'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.about_us_vc_version = null;
  }
}
