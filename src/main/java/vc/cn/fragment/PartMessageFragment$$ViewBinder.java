/*
 * ButterKnife fills the profile text and the two experience containers on bind and nulls them on
 * unbind.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Binds fragment_part_message. PartMessageNewFragment has no binder of its own and uses this one.
 */
public class PartMessageFragment$$ViewBinder<T extends PartMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three ids must exist in fragment_part_message, because findRequiredView throws
    // otherwise.
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.ll_work_exp, "field 'llWorkExp'");
    target.llWorkExp = finder.castView(view, R.id.ll_work_exp, "field 'llWorkExp'");
    view = finder.findRequiredView(source, R.id.ll_edu_exp, "field 'llEduExp'");
    target.llEduExp = finder.castView(view, R.id.ll_edu_exp, "field 'llEduExp'");
  }

  /**
   * After unbind the three fields are null, so nothing may call showProfile or addRow until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.tvProfile = null;
    target.llWorkExp = null;
    target.llEduExp = null;
  }
}
