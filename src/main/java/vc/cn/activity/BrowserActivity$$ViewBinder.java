/*
 * Sets BrowserActivity's gridview field from the required R.id.gridview view for ButterKnife, and
 * unbind clears that reference.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class BrowserActivity$$ViewBinder<T extends BrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
  }
}
