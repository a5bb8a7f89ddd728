/*
 * Connects IndustryAdapter.ViewHolder to its row: bind finds the required R.id.tv_name view and
 * casts it into tvName, and unbind sets that field back to null.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class IndustryAdapter$ViewHolder$$ViewBinder<T extends IndustryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
