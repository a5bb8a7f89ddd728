/*
 * Connects a PersonalWorkJobActivity to its layout. bind looks up six required views in the source
 * and casts each into the matching target field. It also gives the rl_data row a click listener
 * that calls target.rl_data(). unbind nulls those six fields again.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class PersonalWorkJobActivity$$ViewBinder<T extends PersonalWorkJobActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the source lacks the id, and the quoted text names the member
    // in that error. Each pair of calls repeats this for one field.
    view = finder.findRequiredView(source, R.id.ev_company, "field 'ev_company'");
    target.ev_company = finder.castView(view, R.id.ev_company, "field 'ev_company'");
    view = finder.findRequiredView(source, R.id.ev_position, "field 'ev_position'");
    target.ev_position = finder.castView(view, R.id.ev_position, "field 'ev_position'");
    view = finder.findRequiredView(source, R.id.tv_from_date, "field 'tv_from_date'");
    target.tv_from_date = finder.castView(view, R.id.tv_from_date, "field 'tv_from_date'");
    view = finder.findRequiredView(source, R.id.et_work_job, "field 'et_work_job'");
    target.et_work_job = finder.castView(view, R.id.et_work_job, "field 'et_work_job'");
    view = finder.findRequiredView(source, R.id.tv_work_job_length, "field 'tv_work_job_length'");
    target.tv_work_job_length = finder.castView(view, R.id.tv_work_job_length, "field 'tv_work_job_length'");
    view = finder.findRequiredView(source, R.id.rl_delete_work, "field 'rl_delete_work'");
    target.rl_delete_work = finder.castView(view, R.id.rl_delete_work, "field 'rl_delete_work'");
    // rl_data only gets a listener and is never stored, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.rl_data, "method 'rl_data'");
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // runs rl_data() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_data();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ev_company = null;
    target.ev_position = null;
    target.tv_from_date = null;
    target.et_work_job = null;
    target.tv_work_job_length = null;
    target.rl_delete_work = null;
  }
}
