/*
 * Connects FilterActivity's three grid fields and its confirm button to views in the inflated
 * layout, and clears the grid fields again in unbind. Each lookup is required, so bind fails with
 * the quoted description if an id is missing from the layout. A click on the button goes through a
 * debouncing listener to target.onClick.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class FilterActivity$$ViewBinder<T extends vc.cn.activity.FilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_grid_hangye, "field 'gridHangye'");
    target.gridHangye = finder.castView(view, R.id.filter_grid_hangye, "field 'gridHangye'");
    view = finder.findRequiredView(source, R.id.filter_grid_lunci, "field 'gridLunci'");
    target.gridLunci = finder.castView(view, R.id.filter_grid_lunci, "field 'gridLunci'");
    view = finder.findRequiredView(source, R.id.filter_grid_diqu, "field 'gridDiqu'");
    target.gridDiqu = finder.castView(view, R.id.filter_grid_diqu, "field 'gridDiqu'");
    view = finder.findRequiredView(source, R.id.filter_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gridHangye = null;
    target.gridLunci = null;
    target.gridDiqu = null;
  }
}
