/*
 * Connects FaceMeetFragment to its inflated layout. bind looks up each required view by resource
 * id, casts it into the matching target field and attaches a click listener to the message icon.
 * unbind clears those same fields so the fragment stops holding the views. bind must run before
 * any of these fields is read.
 */
package vc.cn.fragment.ording;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class FaceMeetFragment$$ViewBinder<T extends FaceMeetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view listed here must exist in it.
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'OnClick'");
    target.ivMessage = finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    // Clicks on the message icon reach the fragment's OnClick through ButterKnife's debouncing
    // listener, which filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_common, "field 'flCommon'");
    target.flCommon = finder.castView(view, R.id.fl_common, "field 'flCommon'");
  }

  @Override
  public void unbind(T target) {
    target.tvConfirmTime = null;
    target.tvConfirmPosition = null;
    target.status = null;
    target.ivMessage = null;
    target.flCommon = null;
  }
}
