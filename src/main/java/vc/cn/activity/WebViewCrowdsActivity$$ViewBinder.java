/*
 * Binds the web view and the reserve button to WebViewCrowdsActivity's fields and sends debounced
 * taps on the button to its onClick. Both fields are nulled at unbind, while the listener stays on
 * the button view.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * Binds the web view and the reserve button of activity_web_crowds.
 */
public class WebViewCrowdsActivity$$ViewBinder<T extends WebViewCrowdsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crowds_webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.crowds_webview, "field 'webview'");
    // One lookup serves both the field and the click method.
    view = finder.findRequiredView(source, R.id.tv_appoint_crowds, "field 'tvAppointCrowds' and method 'onClick'");
    target.tvAppointCrowds = finder.castView(view, R.id.tv_appoint_crowds, "field 'tvAppointCrowds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.tvAppointCrowds = null;
  }
}
