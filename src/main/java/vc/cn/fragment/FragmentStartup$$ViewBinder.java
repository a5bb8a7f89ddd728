/*
 * Fills FragmentStartup's view fields from its inflated layout and sends clicks on four views to
 * its onClick, using ButterKnife's Finder. bind looks up each view by id, casts it when the field
 * has a specific type, and for clickable views installs a debouncing listener that calls
 * target.onClick. unbind clears the seven fields that bind set. bind has to run after the
 * fragment's layout is inflated, which onCreateView does.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class FragmentStartup$$ViewBinder<T extends FragmentStartup> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'mPullRefreshListView'");
    view = finder.findRequiredView(source, R.id.filter_index, "field 'indexView'");
    target.indexView = view;
    view = finder.findRequiredView(source, R.id.filter_index_layout, "field 'filterLayout'");
    target.filterLayout = view;
    view = finder.findRequiredView(source, R.id.filter_index_splt_2, "field 'filter_index_splt_2'");
    target.filter_index_splt_2 = view;
    view = finder.findRequiredView(source, R.id.filter_recommend, "field 'recommendView' and method 'onClick'");
    target.recommendView = finder.castView(view, R.id.filter_recommend, "field 'recommendView'");
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a quick double tap does not start two loads.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filter_email, "field 'filterEmail' and method 'onClick'");
    target.filterEmail = finder.castView(view, R.id.filter_email, "field 'filterEmail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    // filter_subcribe and id_empty_view only get a click listener; the fragment keeps no field for
    // them.
    view = finder.findRequiredView(source, R.id.filter_subcribe, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_empty_view, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mPullRefreshListView = null;
    target.indexView = null;
    target.filterLayout = null;
    target.filter_index_splt_2 = null;
    target.recommendView = null;
    target.filterEmail = null;
    target.rl_empty = null;
  }
}
