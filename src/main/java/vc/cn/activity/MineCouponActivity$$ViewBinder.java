/*
 * Looks up the coupon list and the loading panel by id in source, casts each to its widget type
 * and stores it in the activity's matching field; findRequiredView fails if either view is
 * missing. unbind sets both fields back to null.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class MineCouponActivity$$ViewBinder<T extends MineCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mine_coupon, "field 'lvMineCoupon'");
    target.lvMineCoupon = (PullToRefreshListView) finder.castView(view, R.id.lv_mine_coupon, "field 'lvMineCoupon'");
    view = finder.findRequiredView(source, R.id.ll_load, "field 'llLoad'");
    target.llLoad = (LinearLayout) finder.castView(view, R.id.ll_load, "field 'llLoad'");
  }

  @Override public void unbind(T target) {
    target.lvMineCoupon = null;
    target.llLoad = null;
  }
}
