/*
 * Binds InvestStyleActivity's six view fields to their layout views. bind finds each required id
 * in source and casts it into its field, failing with the quoted field name if an id is missing or
 * the view has another type. No click listeners are attached, and unbind nulls the same six
 * fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class InvestStyleActivity$$ViewBinder<T extends InvestStyleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = (EditText) finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome'");
    target.tvHome = (TextView) finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view = finder.findRequiredView(source, R.id.rl_edit_name, "field 'rlEditName'");
    target.rlEditName = (RelativeLayout) finder.castView(view, R.id.rl_edit_name, "field 'rlEditName'");
    view = finder.findRequiredView(source, R.id.tv_text_money, "field 'tvTextMoney'");
    target.tvTextMoney = (TextView) finder.castView(view, R.id.tv_text_money, "field 'tvTextMoney'");
    view = finder.findRequiredView(source, R.id.et_money_count, "field 'etMoneyCount'");
    target.etMoneyCount = (EditText) finder.castView(view, R.id.et_money_count, "field 'etMoneyCount'");
    view = finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit'");
    target.llUnit = (LinearLayout) finder.castView(view, R.id.ll_unit, "field 'llUnit'");
  }

  /**
   * After this the activity's view fields are null, so they must not be used.
   */
  @Override public void unbind(T target) {
    target.etCount = null;
    target.tvHome = null;
    target.rlEditName = null;
    target.tvTextMoney = null;
    target.etMoneyCount = null;
    target.llUnit = null;
  }
}
