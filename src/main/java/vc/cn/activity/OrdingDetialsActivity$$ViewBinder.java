/*
 * Binds the five order-detail text views of an OrdingDetialsActivity to its fields by id and sets
 * those fields back to null on unbind. bind runs inside ButterKnife.bind after the layout is set.
 * A missing id makes findRequiredView fail with a message naming the field, so the layout must
 * contain all five ids.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class OrdingDetialsActivity$$ViewBinder<T extends vc.cn.activity.OrdingDetialsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ording_num, "field 'tvOrdingNum'");
    target.tvOrdingNum = finder.castView(view, R.id.tv_ording_num, "field 'tvOrdingNum'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_appoint_finance, "field 'tvAppointFinance'");
    target.tvAppointFinance = finder.castView(view, R.id.tv_appoint_finance, "field 'tvAppointFinance'");
    view = finder.findRequiredView(source, R.id.tv_appoint_count, "field 'tvAppointCount'");
    target.tvAppointCount = finder.castView(view, R.id.tv_appoint_count, "field 'tvAppointCount'");
    view = finder.findRequiredView(source, R.id.tv_appoint_money, "field 'tvAppointMoney'");
    target.tvAppointMoney = finder.castView(view, R.id.tv_appoint_money, "field 'tvAppointMoney'");
  }

  @Override public void unbind(T target) {
    target.tvOrdingNum = null;
    target.tvDate = null;
    target.tvAppointFinance = null;
    target.tvAppointCount = null;
    target.tvAppointMoney = null;
  }
}
