/*
 * Wires DeliveryProgramActivity's thirteen view fields to their layout views and routes three of
 * them to the activity's shared onClick. bind fills each field by a required lookup by id followed
 * by a cast, and unbind sets the same fields back to null, so the two lists must be kept in step
 * whenever a view is added or removed.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;
import vc.cn.view.MyListView;

public class DeliveryProgramActivity$$ViewBinder<T extends DeliveryProgramActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description if the id is missing from the layout,
    // naming the field and any method that needed it.
    view = finder.findRequiredView(source, R.id.ll_has_program, "field 'llHasProgram'");
    target.llHasProgram = finder.castView(view, R.id.ll_has_program, "field 'llHasProgram'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_add_program, "field 'btAddProgram' and method 'onClick'");
    target.btAddProgram = finder.castView(view, R.id.tv_add_program, "field 'btAddProgram'");
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // rest to target.onClick, which tells the three buttons apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_guide_fee, "field 'tvGuideFee'");
    target.tvGuideFee = finder.castView(view, R.id.tv_guide_fee, "field 'tvGuideFee'");
    view = finder.findRequiredView(source, R.id.tv_guide_des, "field 'tvGuideDes'");
    target.tvGuideDes = finder.castView(view, R.id.tv_guide_des, "field 'tvGuideDes'");
    view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
    target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is stored without a cast.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_consulting_count, "field 'tvConsultingCount'");
    target.tvConsultingCount = finder.castView(view, R.id.tv_consulting_count, "field 'tvConsultingCount'");
    view = finder.findRequiredView(source, R.id.tv_desire_consulting_count, "field 'tvDesireConsultingCount'");
    target.tvDesireConsultingCount = finder.castView(view, R.id.tv_desire_consulting_count, "field 'tvDesireConsultingCount'");
    // Same pattern as the add button: the field is cast, and the view also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onClick'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_inveator_name, "field 'tvInveatorName'");
    target.tvInveatorName = finder.castView(view, R.id.tv_inveator_name, "field 'tvInveatorName'");
    view = finder.findRequiredView(source, R.id.ll_cousulting, "field 'llCousulting'");
    target.llCousulting = finder.castView(view, R.id.ll_cousulting, "field 'llCousulting'");
    // tvConfirm is the third and last view routed to onClick.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field set in bind; views are not detached and listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.llHasProgram = null;
    target.listview = null;
    target.btAddProgram = null;
    target.tvGuideFee = null;
    target.tvGuideDes = null;
    target.tvGuide = null;
    target.viewLine = null;
    target.tvConsultingCount = null;
    target.tvDesireConsultingCount = null;
    target.tvUse = null;
    target.tvInveatorName = null;
    target.llCousulting = null;
    target.tvConfirm = null;
  }
}
