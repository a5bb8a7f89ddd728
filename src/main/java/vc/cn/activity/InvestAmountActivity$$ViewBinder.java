/*
 * Binds the currency-unit container and the amount input of an InvestAmountActivity by ID, and
 * clears both fields on unbind. If either view is missing from the source, findRequiredView fails.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import vc.cn.R;

public class InvestAmountActivity$$ViewBinder<T extends InvestAmountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit'");
    target.llUnit = finder.castView(view, R.id.ll_unit, "field 'llUnit'");
    view = finder.findRequiredView(source, R.id.et_money_count, "field 'etMoneyCount'");
    target.etMoneyCount = finder.castView(view, R.id.et_money_count, "field 'etMoneyCount'");
  }

  @Override public void unbind(T target) {
    target.llUnit = null;
    target.etMoneyCount = null;
  }
}
