/*
 * Binds OverFragment's tip text, status text and comment container by id, failing at bind time if
 * the layout lacks any of them. unbind nulls the three fields again, so the fragment holds no
 * views after onDestroyView.
 */
package vc.cn.fragment.ording;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class OverFragment$$ViewBinder<T extends vc.cn.fragment.ording.OverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
    view = (View) finder.findRequiredView(source, R.id.fl_common, "field 'flCommon'");
    target.flCommon = (FrameLayout) finder.castView(view, R.id.fl_common, "field 'flCommon'");
  }

  @Override public void unbind(T target) {
    target.tvTip = null;
    target.status = null;
    target.flCommon = null;
  }
}
