/*
 * Wires AppointAddressActivity's five bound views and its onClick handler to the inflated layout.
 * bind finds each required id and casts it into the matching field. It gives tv_add_address and
 * tv_confirm a debouncing listener that forwards to onClick. unbind nulls the five fields again.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class AppointAddressActivity$$ViewBinder<T extends AppointAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_address_list, "field 'llAddressList'");
    target.llAddressList = finder.castView(view, R.id.ll_address_list, "field 'llAddressList'");
    view = finder.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress'");
    target.llHasAddress = finder.castView(view, R.id.ll_has_address, "field 'llHasAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onClick'");
    target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
    // Debouncing drops a repeat click that arrives while one is still being handled, before
    // onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_confirm is looked up only to attach the click listener and has no field, which is why
    // unbind skips it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCity = null;
    target.listview = null;
    target.llAddressList = null;
    target.llHasAddress = null;
    target.tvAddAddress = null;
  }
}
