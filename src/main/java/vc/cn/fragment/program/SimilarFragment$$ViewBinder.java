/*
 * Copies ll_similar and lv_similar from an inflated program_similar into a SimilarFragment's
 * fields, failing at bind time if either id is missing.
 */
package vc.cn.fragment.program;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Binds program_similar to SimilarFragment.
 */
public class SimilarFragment$$ViewBinder<T extends SimilarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_similar, "field 'llSimilar'");
    target.llSimilar = finder.castView(view, R.id.ll_similar, "field 'llSimilar'");
    view = finder.findRequiredView(source, R.id.lv_similar, "field 'lvSimilar'");
    target.lvSimilar = finder.castView(view, R.id.lv_similar, "field 'lvSimilar'");
  }

  /**
   * Nulls both fields when the fragment's view is torn down.
   */
  @Override public void unbind(T target) {
    target.llSimilar = null;
    target.lvSimilar = null;
  }
}
