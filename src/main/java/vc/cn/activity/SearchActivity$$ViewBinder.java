/*
 * Binds the search screen's view fields to the views found by resource id in a source, and sends
 * clicks from eight views to the activity's single OnClick method, which tells them apart by view
 * id. bind must run once the layout is in place, so the activity calls ButterKnife.bind right
 * after setContentView. Each lookup is required, so a layout missing any listed id stops binding,
 * and the quoted description names the field or method involved. unbind reverses only the field
 * half of this work by nulling the seventeen fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;
import vc.cn.view.MyGridView;
import vc.cn.view.MyListView;

public class SearchActivity$$ViewBinder<T extends vc.cn.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs a required lookup with a typed cast into the matching activity field, and both
   * calls carry the same description so a failure names the field involved. The views are then
   * live on the target for the rest of the activity's lifetime.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.<ScrollView>castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.<LinearLayout>castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.gridview_hot, "field 'gridviewHot'");
    target.gridviewHot = finder.<MyGridView>castView(view, R.id.gridview_hot, "field 'gridviewHot'");
    view = finder.findRequiredView(source, R.id.gridview_relative, "field 'gridviewRelative'");
    target.gridviewRelative = finder.<MyGridView>castView(view, R.id.gridview_relative, "field 'gridviewRelative'");
    view = finder.findRequiredView(source, R.id.gridview_industry, "field 'gridviewIndustry'");
    target.gridviewIndustry = finder.<MyGridView>castView(view, R.id.gridview_industry, "field 'gridviewIndustry'");
    // The layout id and the field name differ here: the gridview_area view fills gridviewLocation.
    view = finder.findRequiredView(source, R.id.gridview_area, "field 'gridviewLocation'");
    target.gridviewLocation = finder.<MyGridView>castView(view, R.id.gridview_area, "field 'gridviewLocation'");
    view = finder.findRequiredView(source, R.id.listview_record, "field 'historyListview'");
    target.historyListview = finder.<MyListView>castView(view, R.id.listview_record, "field 'historyListview'");
    view = finder.findRequiredView(source, R.id.associate_listview, "field 'associateListview'");
    target.associateListview = finder.<MyListView>castView(view, R.id.associate_listview, "field 'associateListview'");
    view = finder.findRequiredView(source, R.id.rl_associate, "field 'rlAssociate'");
    target.rlAssociate = finder.<FrameLayout>castView(view, R.id.rl_associate, "field 'rlAssociate'");
    view = finder.findRequiredView(source, R.id.tv_location_selected, "field 'tvLocationSelected'");
    target.tvLocationSelected = finder.<TextView>castView(view, R.id.tv_location_selected, "field 'tvLocationSelected'");
    view = finder.findRequiredView(source, R.id.tv_industry_selected, "field 'tvIndustrySelected'");
    target.tvIndustrySelected = finder.<TextView>castView(view, R.id.tv_industry_selected, "field 'tvIndustrySelected'");
    view = finder.findRequiredView(source, R.id.fl_industry, "field 'flIndustry'");
    target.flIndustry = finder.<FrameLayout>castView(view, R.id.fl_industry, "field 'flIndustry'");
    view = finder.findRequiredView(source, R.id.fl_location, "field 'flLocation'");
    target.flLocation = finder.<FrameLayout>castView(view, R.id.fl_location, "field 'flLocation'");
    view = finder.findRequiredView(source, R.id.ll_history_record, "field 'llHistoryRecord'");
    target.llHistoryRecord = finder.<LinearLayout>castView(view, R.id.ll_history_record, "field 'llHistoryRecord'");
    // This view fills a field and also receives a click listener, so the description names both
    // the field and OnClick.
    view = finder.findRequiredView(source, R.id.iv_strech, "field 'ivStrech' and method 'OnClick'");
    target.ivStrech = finder.<ImageView>castView(view, R.id.iv_strech, "field 'ivStrech'");
    // The debouncing wrapper filters rapid repeat taps before they reach OnClick, so one burst of
    // taps does not run a toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_strech_location, "field 'ivStrechLocation' and method 'OnClick'");
    target.ivStrechLocation = finder.<ImageView>castView(view, R.id.iv_strech_location, "field 'ivStrechLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'llHot'");
    target.llHot = finder.<LinearLayout>castView(view, R.id.ll_hot, "field 'llHot'");
    // From here on the views only get a click listener and no field, so the activity reaches them
    // only through the id passed to OnClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_industry_delete, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location_delete, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind filled, so the activity no longer holds those views; the
   * click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.llSearch = null;
    target.gridviewHot = null;
    target.gridviewRelative = null;
    target.gridviewIndustry = null;
    target.gridviewLocation = null;
    target.historyListview = null;
    target.associateListview = null;
    target.rlAssociate = null;
    target.tvLocationSelected = null;
    target.tvIndustrySelected = null;
    target.flIndustry = null;
    target.flLocation = null;
    target.llHistoryRecord = null;
    target.ivStrech = null;
    target.ivStrechLocation = null;
    target.llHot = null;
  }
}
