/*
 * Connects BpFragment's two view fields to views found by id in the inflated layout and sends taps
 * on the ll_buiness row to the fragment's OnClick. unbind clears both fields, so the fragment
 * holds no views once its view is destroyed.
 */
package vc.cn.fragment.program;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class BpFragment$$ViewBinder<T extends BpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_look, "field 'tvApplyLook'");
    target.tvApplyLook = finder.castView(view, R.id.tv_apply_look, "field 'tvApplyLook'");
    view = finder.findRequiredView(source, R.id.ll_buiness, "field 'llBuiness' and method 'OnClick'");
    target.llBuiness = finder.castView(view, R.id.ll_buiness, "field 'llBuiness'");
    // Quick repeat taps are dropped before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvApplyLook = null;
    target.llBuiness = null;
  }
}
