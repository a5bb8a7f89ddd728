/*
 * Binds FragmentHome's header button, back frame and container by id and routes clicks on rl_right
 * to the fragment's onClick through a DebouncingOnClickListener, which filters rapid repeat
 * clicks. unbind nulls the three fields but leaves the listener attached to the view.
 * findRequiredView fails with the quoted description when an id is missing.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class FragmentHome$$ViewBinder<T extends vc.cn.fragment.FragmentHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view, passed on unchanged.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack'");
    target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.fl_container, "field 'fl_container'");
  }

  @Override public void unbind(T target) {
    target.rlRight = null;
    target.flBack = null;
    target.fl_container = null;
  }
}
