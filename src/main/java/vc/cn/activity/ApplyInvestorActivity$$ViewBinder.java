/*
 * Connects ApplyInvestorActivity's annotated fields and its click handler to the views of the
 * inflated layout. bind looks up each id through the finder, casts it into the matching field, and
 * attaches a debouncing listener that forwards clicks to the target's single onClick. unbind
 * clears the same seven fields. bind has to run after the layout is set, because each lookup is
 * required and fails when an id is absent.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class ApplyInvestorActivity$$ViewBinder<T extends ApplyInvestorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_finance, "field 'tvFinance'");
    target.tvFinance = finder.castView(view, R.id.tv_finance, "field 'tvFinance'");
    view = finder.findRequiredView(source, R.id.rl_finance, "field 'rlFinance' and method 'onClick'");
    target.rlFinance = finder.castView(view, R.id.rl_finance, "field 'rlFinance'");
    // The debouncing wrapper drops a click that lands while an earlier one is still being
    // dispatched, then passes the view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_card, "field 'iv_card'");
    target.iv_card = finder.castView(view, R.id.iv_card, "field 'iv_card'");
    view = finder.findRequiredView(source, R.id.iv_card_real, "field 'iv_card_real'");
    target.iv_card_real = finder.castView(view, R.id.iv_card_real, "field 'iv_card_real'");
    view = finder.findRequiredView(source, R.id.iv_identify, "field 'iv_identify'");
    target.iv_identify = finder.castView(view, R.id.iv_identify, "field 'iv_identify'");
    view = finder.findRequiredView(source, R.id.iv_identify_real, "field 'iv_identify_real'");
    target.iv_identify_real = finder.castView(view, R.id.iv_identify_real, "field 'iv_identify_real'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    // rl_card, rl_identity and ll_checked get only a listener and no field, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_identity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_checked, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to its views; the listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvFinance = null;
    target.rlFinance = null;
    target.iv_card = null;
    target.iv_card_real = null;
    target.iv_identify = null;
    target.iv_identify_real = null;
    target.cb = null;
  }
}
