/*
 * Attaches an InfluencesActivity's views to its fields by resource ID and wires the back icon to
 * the activity's click handler. bind looks up each required view under the given source, casts it
 * to the field's declared type and stores it. The quoted description names the field or method in
 * the error the finder raises when a view is missing. unbind later clears the sixteen stored view
 * references.
 */
package vc.cn.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class InfluencesActivity$$ViewBinder<T extends InfluencesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view and then casts it, so a missing ID or a wrong view
   * type fails here rather than later. The source must already hold the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The influence_ctq and rank_ctq views receive the user's own summary. The name, rank and
    // influence views below make up four rows, indexed 0 to 3.
    view = finder.findRequiredView(source, R.id.influence_ctq, "field 'influence_ctq'");
    target.influence_ctq = finder.castView(view, R.id.influence_ctq, "field 'influence_ctq'");
    view = finder.findRequiredView(source, R.id.rank_ctq, "field 'rank_ctq'");
    target.rank_ctq = finder.castView(view, R.id.rank_ctq, "field 'rank_ctq'");
    view = finder.findRequiredView(source, R.id.name0, "field 'name0'");
    target.name0 = finder.castView(view, R.id.name0, "field 'name0'");
    view = finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.name1, "field 'name1'");
    view = finder.findRequiredView(source, R.id.name2, "field 'name2'");
    target.name2 = finder.castView(view, R.id.name2, "field 'name2'");
    view = finder.findRequiredView(source, R.id.name3, "field 'name3'");
    target.name3 = finder.castView(view, R.id.name3, "field 'name3'");
    view = finder.findRequiredView(source, R.id.rank0, "field 'rank0'");
    target.rank0 = finder.castView(view, R.id.rank0, "field 'rank0'");
    view = finder.findRequiredView(source, R.id.rank1, "field 'rank1'");
    target.rank1 = finder.castView(view, R.id.rank1, "field 'rank1'");
    view = finder.findRequiredView(source, R.id.rank2, "field 'rank2'");
    target.rank2 = finder.castView(view, R.id.rank2, "field 'rank2'");
    view = finder.findRequiredView(source, R.id.rank3, "field 'rank3'");
    target.rank3 = finder.castView(view, R.id.rank3, "field 'rank3'");
    view = finder.findRequiredView(source, R.id.influence0, "field 'influence0'");
    target.influence0 = finder.castView(view, R.id.influence0, "field 'influence0'");
    view = finder.findRequiredView(source, R.id.influence1, "field 'influence1'");
    target.influence1 = finder.castView(view, R.id.influence1, "field 'influence1'");
    view = finder.findRequiredView(source, R.id.influence2, "field 'influence2'");
    target.influence2 = finder.castView(view, R.id.influence2, "field 'influence2'");
    view = finder.findRequiredView(source, R.id.influence3, "field 'influence3'");
    target.influence3 = finder.castView(view, R.id.influence3, "field 'influence3'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The iv_back view is never stored in a field; it only gets a click listener, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the current one has
    // been handled. A fast double tap therefore calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listener set on iv_back stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.influence_ctq = null;
    target.rank_ctq = null;
    target.name0 = null;
    target.name1 = null;
    target.name2 = null;
    target.name3 = null;
    target.rank0 = null;
    target.rank1 = null;
    target.rank2 = null;
    target.rank3 = null;
    target.influence0 = null;
    target.influence1 = null;
    target.influence2 = null;
    target.influence3 = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
