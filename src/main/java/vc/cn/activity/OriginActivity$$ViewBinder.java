/*
 * Connects each annotated view field of an OriginActivity to its view and clears those fields
 * again. bind looks up every id through the Finder, casts the view to the field's declared type
 * and assigns it, then gives the back button a click listener that calls the activity's onClick.
 * unbind sets the same eleven fields back to null. bind has to run before the activity touches any
 * of these fields, and after unbind any use of them meets a null reference.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class OriginActivity$$ViewBinder<T extends OriginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails when the id is absent from source, and the
   * quoted description names the field in the error. A layout lacking any one of these ids
   * therefore stops binding at that point, and no later field gets assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_top_entre, "field 'flTopEntre'");
    target.flTopEntre = finder.castView(view, R.id.fl_top_entre, "field 'flTopEntre'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.ll_personal_profile, "field 'llPersonalProfile'");
    target.llPersonalProfile = finder.castView(view, R.id.ll_personal_profile, "field 'llPersonalProfile'");
    view = finder.findRequiredView(source, R.id.iv_programm_icon, "field 'ivProgrammIcon'");
    target.ivProgrammIcon = finder.castView(view, R.id.iv_programm_icon, "field 'ivProgrammIcon'");
    view = finder.findRequiredView(source, R.id.program_name, "field 'programName'");
    target.programName = finder.castView(view, R.id.program_name, "field 'programName'");
    view = finder.findRequiredView(source, R.id.program_profile, "field 'programProfile'");
    target.programProfile = finder.castView(view, R.id.program_profile, "field 'programProfile'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.rl_program_origin, "field 'rlProgramOrigin'");
    target.rlProgramOrigin = finder.castView(view, R.id.rl_program_origin, "field 'rlProgramOrigin'");
    view = finder.findRequiredView(source, R.id.ll_program, "field 'llProgram'");
    target.llProgram = finder.castView(view, R.id.ll_program, "field 'llProgram'");
    view = finder.findRequiredView(source, R.id.fl_message, "field 'flMessage'");
    target.flMessage = finder.castView(view, R.id.fl_message, "field 'flMessage'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The back button is looked up only so a listener can be attached; no field holds it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Drops the activity's references to the views. The listener set on the back button is left in
   * place.
   */
  @Override public void unbind(T target) {
    target.flTopEntre = null;
    target.tvProfile = null;
    target.llPersonalProfile = null;
    target.ivProgrammIcon = null;
    target.programName = null;
    target.programProfile = null;
    target.tvMember = null;
    target.rlProgramOrigin = null;
    target.llProgram = null;
    target.flMessage = null;
    target.toolbar = null;
  }
}
