/*
 * Binds the fifteen view fields of ActiveAdapter.ViewHolder to a row's views by resource id, and
 * clears them again. The holder's constructor calls ButterKnife.bind(this, view), which finds this
 * class by its name and calls bind with the row as source. unbind nulls the same fields so the
 * holder stops referencing the views.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class ActiveAdapter$ViewHolder$$ViewBinder<T extends ActiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in source and fails with an error
   * naming the field if the row lacks it. castView then casts the view to the field's declared
   * type, using the same description if the cast fails. A layout missing any id, or holding
   * another widget type, therefore fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
    view = finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
    target.tvTagTwo = finder.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = finder.castView(view, R.id.tv_round, "field 'tvRound'");
    view = finder.findRequiredView(source, R.id.item_startup_icon, "field 'itemStartupIcon'");
    target.itemStartupIcon = finder.castView(view, R.id.item_startup_icon, "field 'itemStartupIcon'");
    view = finder.findRequiredView(source, R.id.item_startup_name, "field 'itemStartupName'");
    target.itemStartupName = finder.castView(view, R.id.item_startup_name, "field 'itemStartupName'");
    view = finder.findRequiredView(source, R.id.item_startup_desc, "field 'itemStartupDesc'");
    target.itemStartupDesc = finder.castView(view, R.id.item_startup_desc, "field 'itemStartupDesc'");
    view = finder.findRequiredView(source, R.id.item_startup_team, "field 'itemStartupTeam'");
    target.itemStartupTeam = finder.castView(view, R.id.item_startup_team, "field 'itemStartupTeam'");
    view = finder.findRequiredView(source, R.id.tv_finance, "field 'tvFinance'");
    target.tvFinance = finder.castView(view, R.id.tv_finance, "field 'tvFinance'");
    view = finder.findRequiredView(source, R.id.tv_finance_target, "field 'tvFinanceTarget'");
    target.tvFinanceTarget = finder.castView(view, R.id.tv_finance_target, "field 'tvFinanceTarget'");
    // Unlike most fields, these two are cast to NumberProgressBar and LinearLayout, following the
    // types declared in ViewHolder.
    view = finder.findRequiredView(source, R.id.numberProgressBar, "field 'numberProgressBar'");
    target.numberProgressBar = finder.castView(view, R.id.numberProgressBar, "field 'numberProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'tvLeader'");
    target.tvLeader = finder.castView(view, R.id.tv_leader, "field 'tvLeader'");
    view = finder.findRequiredView(source, R.id.tv_team_member, "field 'tvTeamMember'");
    target.tvTeamMember = finder.castView(view, R.id.tv_team_member, "field 'tvTeamMember'");
    view = finder.findRequiredView(source, R.id.tv_product_data, "field 'tvProductData'");
    target.tvProductData = finder.castView(view, R.id.tv_product_data, "field 'tvProductData'");
    view = finder.findRequiredView(source, R.id.ll_crowds, "field 'llCrowds'");
    target.llCrowds = finder.castView(view, R.id.ll_crowds, "field 'llCrowds'");
  }

  /**
   * Every field bound above is set to null, in any order, and nothing else is touched.
   */
  @Override public void unbind(T target) {
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvLocation = null;
    target.tvRound = null;
    target.itemStartupIcon = null;
    target.itemStartupName = null;
    target.itemStartupDesc = null;
    target.itemStartupTeam = null;
    target.tvFinance = null;
    target.tvFinanceTarget = null;
    target.numberProgressBar = null;
    target.tvLeader = null;
    target.tvTeamMember = null;
    target.tvProductData = null;
    target.llCrowds = null;
  }
}
