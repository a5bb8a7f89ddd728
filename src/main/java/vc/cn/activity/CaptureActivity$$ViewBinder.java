/*
 * Connects CaptureActivity's two view fields to activity_capture at bind time and clears them at
 * unbind; the picture view also gets a click listener that calls scan. findRequiredView throws
 * when an id is missing from the layout, so layout and fields must change together.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * Binds the picture and the tip of activity_capture; a tap on the picture scans again.
 */
public class CaptureActivity$$ViewBinder<T extends CaptureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_capture, "field 'ivCapture' and method 'scan'");
    target.ivCapture = finder.castView(view, R.id.iv_capture, "field 'ivCapture'");
    // Debouncing collapses rapid repeated taps, so one burst of taps starts one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.scan();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_capture_tip, "field 'tvCaptureTip'");
    target.tvCaptureTip = finder.castView(view, R.id.tv_capture_tip, "field 'tvCaptureTip'");
  }

  /**
   * The click listener stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.ivCapture = null;
    target.tvCaptureTip = null;
  }
}
