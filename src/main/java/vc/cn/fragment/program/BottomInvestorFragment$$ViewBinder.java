/*
 * Connects BottomInvestorFragment to its inflated layout: bind looks up each id in the source
 * view, stores five of the views in the fragment's fields, and sends clicks on five views to the
 * fragment's single OnClick method, while unbind nulls those five fields again. ButterKnife.bind
 * in the fragment's onCreateView runs bind and ButterKnife.unbind in onDestroyView runs unbind, so
 * the fields hold views only between those two calls.
 */
package vc.cn.fragment.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class BottomInvestorFragment$$ViewBinder<T extends BottomInvestorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // and castView does the same when the view is not of the field's type, so every id listed here
    // must exist in bottom_investor.
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'");
    target.ivCollection = finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
    view = finder.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'OnClick'");
    target.llChat = finder.castView(view, R.id.ll_chat, "field 'llChat'");
    // The debouncing listener filters a fast repeated tap, so one tap leads to one OnClick call;
    // the same wiring repeats for each clickable id below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hongbao, "field 'llHongbao'");
    target.llHongbao = finder.castView(view, R.id.ll_hongbao, "field 'llHongbao'");
    view = finder.findRequiredView(source, R.id.ll_bottom_investor, "field 'llBottomInvestor'");
    target.llBottomInvestor = finder.castView(view, R.id.ll_bottom_investor, "field 'llBottomInvestor'");
    view = finder.findRequiredView(source, R.id.rl_commnet_container, "field 'rlCommnetContainer' and method 'OnClick'");
    target.rlCommnetContainer = finder.castView(view, R.id.rl_commnet_container, "field 'rlCommnetContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // ll_collections, tv_meeting and tv_bp are wired for clicks only and keep no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_collections, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_meeting, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bp, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.ivCollection = null;
    target.llChat = null;
    target.llHongbao = null;
    target.llBottomInvestor = null;
    target.rlCommnetContainer = null;
  }
}
