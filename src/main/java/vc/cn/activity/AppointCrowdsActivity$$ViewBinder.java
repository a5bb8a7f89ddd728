/*
 * Connects AppointCrowdsActivity to its layout: bind looks up each view by id in the source and
 * stores six TextViews into the activity's fields. It also attaches debouncing click listeners to
 * six views, and every one of them forwards to the activity's single onClick, which switches on
 * the view id. unbind clears the same six fields so the activity no longer holds its views.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Each findRequiredView call throws when its id is absent, so every listed id must exist in the
 * bound layout. The quoted text names the field or method, so that failure message says what was
 * expected.
 */
public class AppointCrowdsActivity$$ViewBinder<T extends vc.cn.activity.AppointCrowdsActivity> implements ButterKnife.ViewBinder<T> { public void bind(final ButterKnife.Finder finder, final T target, Object source) { View view;
    view = finder.findRequiredView(source, R.id.crowds_count, "field 'crowdsCount'");
    target.crowdsCount = finder.castView(view, R.id.crowds_count, "field 'crowdsCount'");
    view = finder.findRequiredView(source, R.id.invest_count, "field 'investCount'");
    target.investCount = finder.castView(view, R.id.invest_count, "field 'investCount'");
    view = finder.findRequiredView(source, R.id.appoint_money, "field 'appointMoney'");
    target.appointMoney = finder.castView(view, R.id.appoint_money, "field 'appointMoney'");
    view = finder.findRequiredView(source, R.id.invest_fee, "field 'investFee'");
    target.investFee = finder.castView(view, R.id.invest_fee, "field 'investFee'");
    // now_pay is both stored as a field and given a listener, so its lookup message names both
    // uses.
    view = finder.findRequiredView(source, R.id.now_pay, "field 'nowPay' and method 'onClick'");
    target.nowPay = finder.castView(view, R.id.now_pay, "field 'nowPay'");
    // The debouncing listener drops a click that follows another too closely, which keeps a double
    // tap from starting two payments.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    // ll_pay_way and the views after it are only given listeners, with no field, so the activity
    // can reach them only through the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_pay_way, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.crowds_know, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_plus, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_minus, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.crowds_risk, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) { 
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay on the views.
   */
  public void unbind(T target) { target.crowdsCount = null;
    target.investCount = null;
    target.appointMoney = null;
    target.investFee = null;
    target.nowPay = null;
    target.tvPayWay = null;
  } }
