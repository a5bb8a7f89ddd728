/*
 * Binds WelcomeActivity's pager and button from the layout, and gives the button a debounced click
 * listener that forwards to OnClick. unbind clears both fields. A missing id makes bind fail at
 * once.
 */
package vc.cn.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.WelcomePage, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.WelcomePage, "field 'mViewPager'");
    // One lookup serves both the ivBtn field and its click listener.
    view = finder.findRequiredView(source, R.id.iv_btn, "field 'ivBtn' and method 'OnClick'");
    target.ivBtn = finder.castView(view, R.id.iv_btn, "field 'ivBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.ivBtn = null;
  }
}
