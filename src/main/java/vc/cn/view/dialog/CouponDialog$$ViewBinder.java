/*
 * Wires a CouponDialog to its inflated layout. bind looks up the list, the coupon code field and
 * the confirm button by id, stores them in the dialog's fields and routes confirm clicks to
 * onclick. unbind clears those three fields so the dialog no longer holds the views.
 */
package vc.cn.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class CouponDialog$$ViewBinder<T extends CouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.et_coupon, "field 'etCoupon'");
    target.etCoupon = finder.castView(view, R.id.et_coupon, "field 'etCoupon'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onclick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    // The debouncing listener drops clicks that arrive too soon after one it has just handled, so
    // a quick double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.etCoupon = null;
    target.tvSure = null;
  }
}
