/*
 * Binds CompanyProfileActivity's two text views by id through ButterKnife and nulls them on
 * unbind. findRequiredView fails if the layout lacks either id, and no click listeners are
 * attached.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class CompanyProfileActivity$$ViewBinder<T extends vc.cn.activity.CompanyProfileActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_profile, "field 'tvCompanyProfile'");
    target.tvCompanyProfile = finder.castView(view, R.id.tv_company_profile, "field 'tvCompanyProfile'");
    view = finder.findRequiredView(source, R.id.tv_profile_num, "field 'tvProfileNum'");
    target.tvProfileNum = finder.castView(view, R.id.tv_profile_num, "field 'tvProfileNum'");
  }

  @Override public void unbind(T target) {
    target.tvCompanyProfile = null;
    target.tvProfileNum = null;
  }
}
