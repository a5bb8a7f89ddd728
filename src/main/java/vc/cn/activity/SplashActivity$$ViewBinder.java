/*
 * Binds the splash screen's ImageView into SplashActivity.ivSplash, a required view, and clears
 * the field again on unbind.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import vc.cn.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = (ImageView) finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
  }

  @Override public void unbind(T target) {
    target.ivSplash = null;
  }
}
