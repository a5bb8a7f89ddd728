/*
 * Connects the activity's layout views to its fields and click handlers through ButterKnife, and
 * clears those fields on unbind. bind looks up each id in the source view and casts it into the
 * matching target field. It also attaches click listeners that forward taps on the degree and date
 * rows to the activity's tv_degree and rl_data methods. unbind nulls the seven view fields.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class PersonalStudyLearnActivity$$ViewBinder<T extends PersonalStudyLearnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so every id listed
    // here must exist in the layout the activity set before binding.
    view = (View) finder.findRequiredView(source, R.id.ev_school, "field 'ev_school'");
    target.ev_school = finder.castView(view, R.id.ev_school, "field 'ev_school'");
    view = (View) finder.findRequiredView(source, R.id.ev_major, "field 'ev_major'");
    target.ev_major = finder.castView(view, R.id.ev_major, "field 'ev_major'");
    // This view fills a field and also gets a click handler, which is why its description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.tv_degree, "field 'tv_degree' and method 'tv_degree'");
    target.tv_degree = finder.castView(view, R.id.tv_degree, "field 'tv_degree'");
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tv_degree();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_from_date, "field 'tv_from_date'");
    target.tv_from_date = finder.castView(view, R.id.tv_from_date, "field 'tv_from_date'");
    view = (View) finder.findRequiredView(source, R.id.et_study_learn, "field 'et_study_learn'");
    target.et_study_learn = finder.castView(view, R.id.et_study_learn, "field 'et_study_learn'");
    view = (View) finder.findRequiredView(source, R.id.tv_study_learn_length, "field 'tv_study_learn_length'");
    target.tv_study_learn_length = finder.castView(view, R.id.tv_study_learn_length, "field 'tv_study_learn_length'");
    view = (View) finder.findRequiredView(source, R.id.rl_delete_study, "field 'rl_delete_study'");
    target.rl_delete_study = finder.castView(view, R.id.rl_delete_study, "field 'rl_delete_study'");
    // rl_data is bound only for its click, with no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.rl_data, "method 'rl_data'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_data();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ev_school = null;
    target.ev_major = null;
    target.tv_degree = null;
    target.tv_from_date = null;
    target.et_study_learn = null;
    target.tv_study_learn_length = null;
    target.rl_delete_study = null;
  }
}
