/*
 * Connects PhoneTalkFragment's four view fields to the layout and wires the message icon to the
 * fragment's OnClick. bind looks up and casts each view in turn. For iv_message it also attaches a
 * debouncing click listener. unbind nulls the fields only.
 */
package vc.cn.fragment.ording;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class PhoneTalkFragment$$ViewBinder<T extends PhoneTalkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_create_at, "field 'tvCreateAt'");
    target.tvCreateAt = finder.castView(view, R.id.tv_create_at, "field 'tvCreateAt'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // The description names both the field and the click method, because both depend on this one
    // view.
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'OnClick'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    // DebouncingOnClickListener drops rapid repeated taps, then forwards the tap to
    // target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_common, "field 'flCommon'");
    target.flCommon = finder.castView(view, R.id.fl_common, "field 'flCommon'");
  }

  /**
   * The click listener stays attached to the view; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvCreateAt = null;
    target.tvTip = null;
    target.ivMessage = null;
    target.flCommon = null;
  }
}
