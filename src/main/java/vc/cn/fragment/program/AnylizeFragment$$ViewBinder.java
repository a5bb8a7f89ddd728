/*
 * Connects AnylizeFragment's twelve view fields to its layout and clears them again. bind looks up
 * each id in the source and casts it to the field's declared type. Any id missing from the layout
 * makes binding fail with the quoted field name. unbind nulls the same twelve fields. The fragment
 * must not read them after unbind, because events that arrive later would find null views.
 */
package vc.cn.fragment.program;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class AnylizeFragment$$ViewBinder<T extends AnylizeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvType and llContent are bound here like the rest.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The competitor, market and traction sections each bind a text field and its enclosing
    // LinearLayout, so the fragment can hide the whole row when the text is empty.
    view = finder.findRequiredView(source, R.id.tv_analize_competitor, "field 'tvAnalizeCompetitor'");
    target.tvAnalizeCompetitor = finder.castView(view, R.id.tv_analize_competitor, "field 'tvAnalizeCompetitor'");
    view = finder.findRequiredView(source, R.id.ll_analize_competitor, "field 'llAnalizeCompetitor'");
    target.llAnalizeCompetitor = finder.castView(view, R.id.ll_analize_competitor, "field 'llAnalizeCompetitor'");
    view = finder.findRequiredView(source, R.id.tv_analize_market, "field 'tvAnalizeMarket'");
    target.tvAnalizeMarket = finder.castView(view, R.id.tv_analize_market, "field 'tvAnalizeMarket'");
    view = finder.findRequiredView(source, R.id.ll_analize_market, "field 'llAnalizeMarket'");
    target.llAnalizeMarket = finder.castView(view, R.id.ll_analize_market, "field 'llAnalizeMarket'");
    view = finder.findRequiredView(source, R.id.tv_traction, "field 'tvTraction'");
    target.tvTraction = finder.castView(view, R.id.tv_traction, "field 'tvTraction'");
    view = finder.findRequiredView(source, R.id.ll_traction, "field 'llTraction'");
    target.llTraction = finder.castView(view, R.id.ll_traction, "field 'llTraction'");
    // The finance group binds three texts (amount, stock, valuation) plus llFinance. The fragment
    // hides llFinance as a whole when no finance figure is set.
    view = finder.findRequiredView(source, R.id.finanace_money, "field 'finanaceMoney'");
    target.finanaceMoney = finder.castView(view, R.id.finanace_money, "field 'finanaceMoney'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_valuation, "field 'tvValuation'");
    target.tvValuation = finder.castView(view, R.id.tv_valuation, "field 'tvValuation'");
    view = finder.findRequiredView(source, R.id.ll_finance, "field 'llFinance'");
    target.llFinance = finder.castView(view, R.id.ll_finance, "field 'llFinance'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.tvAnalizeCompetitor = null;
    target.llAnalizeCompetitor = null;
    target.tvAnalizeMarket = null;
    target.llAnalizeMarket = null;
    target.tvTraction = null;
    target.llTraction = null;
    target.finanaceMoney = null;
    target.tvStock = null;
    target.tvValuation = null;
    target.llFinance = null;
    target.llContent = null;
  }
}
