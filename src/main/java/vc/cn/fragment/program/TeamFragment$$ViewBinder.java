/*
 * Binds TeamFragment's five view fields by id, throwing when a required view is missing, and makes
 * the ll_strench row call OnClick. unbind nulls the fields, so no view outlives the fragment's
 * view through them.
 */
package vc.cn.fragment.program;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class TeamFragment$$ViewBinder<T extends TeamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.team_container, "field 'teamContainer'");
    // castView casts to the field's LinearLayout type, so the layout must declare team_container
    // as one.
    target.teamContainer = finder.castView(view, R.id.team_container, "field 'teamContainer'");
    view = finder.findRequiredView(source, R.id.team_button, "field 'teamButton'");
    target.teamButton = finder.castView(view, R.id.team_button, "field 'teamButton'");
    view = finder.findRequiredView(source, R.id.ll_strench, "field 'llStrench' and method 'OnClick'");
    target.llStrench = finder.castView(view, R.id.ll_strench, "field 'llStrench'");
    // Repeat taps that arrive too quickly are dropped before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    // This is the whole team section, which the fragment hides when there is no founder.
    view = finder.findRequiredView(source, R.id.ll_program_team, "field 'llProgramTeam'");
    target.llProgramTeam = finder.castView(view, R.id.ll_program_team, "field 'llProgramTeam'");
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvType = null;
    target.teamContainer = null;
    target.teamButton = null;
    target.llStrench = null;
    target.llProgramTeam = null;
  }
}
