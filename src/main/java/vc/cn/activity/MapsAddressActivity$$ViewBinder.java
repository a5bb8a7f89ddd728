/*
 * Binds tvAddress and puts a debounced click listener on tv_open_map that calls
 * MapsAddressActivity.onClick with the tapped view. Only tvAddress is a field, so unbind clears
 * just that one.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * Binds the address text and the open-map button of activity_maps_address.
 */
public class MapsAddressActivity$$ViewBinder<T extends MapsAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The button has no field; only the listener ties it to the activity.
    view = finder.findRequiredView(source, R.id.tv_open_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAddress = null;
  }
}
