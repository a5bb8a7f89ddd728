package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Binds the tab group and the pager of activity_tab_pager. AppointEntresActivity has no binder of
 * its own; ButterKnife falls back to this one.
 */
public class AppointInvestorsActivity$$ViewBinder<T extends AppointInvestorsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'rgTab'");
    target.rgTab = finder.castView(view, R.id.rg_tab, "field 'rgTab'");
    view = finder.findRequiredView(source, R.id.vp_tab, "field 'vpTab'");
    target.vpTab = finder.castView(view, R.id.vp_tab, "field 'vpTab'");
  }

  @Override public void unbind(T target) {
    target.rgTab = null;
    target.vpTab = null;
  }
}
