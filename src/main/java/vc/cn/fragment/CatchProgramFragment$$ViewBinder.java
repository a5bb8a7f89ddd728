/*
 * On bind, finds R.id.recyclerView in source, casts it and assigns it to CatchProgramFragment's
 * mRecyclerView. Unbind resets the field to null. A missing id makes findRequiredView fail.
 */
package vc.cn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class CatchProgramFragment$$ViewBinder<T extends vc.cn.fragment.CatchProgramFragment> implements ButterKnife.ViewBinder<T> {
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
