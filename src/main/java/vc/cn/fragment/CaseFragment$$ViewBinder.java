/*
 * Assigns CaseFragment's mRecyclerView from R.id.recyclerView on bind and clears it on unbind.
 * findRequiredView fails, naming the quoted field, if the layout lacks that id.
 */
package vc.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class CaseFragment$$ViewBinder<T extends vc.cn.fragment.CaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
