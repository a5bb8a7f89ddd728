/*
 * Connects PayStatusFragment's five view fields to the inflated layout and clears them again. bind
 * looks up each id in the source with findRequiredView and casts the result to the field's type.
 * unbind nulls the same five fields, so the fragment must not use them after unbind until it is
 * bound again.
 */
package vc.cn.fragment.ording;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.view.TimeTextView;

public class PayStatusFragment$$ViewBinder<T extends PayStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: look up the view, then cast it. The quoted text names the field
    // in the error ButterKnife reports when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.tv_fly_time, "field 'tvFlyTime'");
    target.tvFlyTime = finder.castView(view, R.id.tv_fly_time, "field 'tvFlyTime'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.timetextview, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.timetextview, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.tv_ording_status, "field 'tvOrdingStatus'");
    target.tvOrdingStatus = finder.castView(view, R.id.tv_ording_status, "field 'tvOrdingStatus'");
    view = finder.findRequiredView(source, R.id.fl_common, "field 'flCommon'");
    target.flCommon = finder.castView(view, R.id.fl_common, "field 'flCommon'");
  }

  /**
   * Only the fields are cleared; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.tvFlyTime = null;
    target.tvTip = null;
    target.mTimeText = null;
    target.tvOrdingStatus = null;
    target.flCommon = null;
  }
}
