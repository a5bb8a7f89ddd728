/*
 * Wires the activity's views and click handlers by resource id. bind looks up seven required views
 * and casts each into its field on the target. It then attaches a debouncing listener to six
 * clickable rows, and every listener forwards to the single target.onClick, which branches on the
 * view id. The quoted description passed with each lookup names the field or method in
 * ButterKnife's error when a required view is absent. unbind only clears the seven view fields and
 * leaves the click listeners attached to their views.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class ApplyIndustryActivity$$ViewBinder<T extends ApplyIndustryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_invest_count, "field 'tvInvestCount'");
    target.tvInvestCount = finder.castView(view, R.id.tv_invest_count, "field 'tvInvestCount'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_invest_info, "field 'tvInvestInfo'");
    target.tvInvestInfo = finder.castView(view, R.id.tv_invest_info, "field 'tvInvestInfo'");
    view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.iv_card_real, "field 'iv_card_real'");
    target.iv_card_real = finder.castView(view, R.id.iv_card_real, "field 'iv_card_real'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.rl_organization_name, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a row opens its
    // picker or dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_position, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invest_count, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invest_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_checked, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called when the target unbinds; after this the seven fields are null, so later code in the
   * target must not touch them.
   */
  @Override public void unbind(T target) {
    target.tvPosition = null;
    target.tvInvestCount = null;
    target.tvName = null;
    target.tvInvestInfo = null;
    target.ivCard = null;
    target.iv_card_real = null;
    target.cb = null;
  }
}
