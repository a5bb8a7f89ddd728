/*
 * Wires EvaluationsActivity's view fields to the inflated layout and routes taps on the back image
 * to its onClick method. bind finds each required id in the source and casts it into the matching
 * field. It attaches a debouncing click listener to the back image. unbind clears the same five
 * fields so the activity no longer holds the views.
 */
package vc.cn.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class EvaluationsActivity$$ViewBinder<T extends EvaluationsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.lv_evalutions, "field 'lvEvalutions'");
    target.lvEvalutions = finder.castView(view, R.id.lv_evalutions, "field 'lvEvalutions'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoad'");
    target.llLoad = finder.castView(view, R.id.ll_loading, "field 'llLoad'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener lets through only one of several taps that arrive together, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.lvEvalutions = null;
    target.llLoad = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.ivBack = null;
  }
}
