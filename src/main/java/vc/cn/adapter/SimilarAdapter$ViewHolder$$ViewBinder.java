/*
 * Binds the eighteen views of a row into a SimilarAdapter.ViewHolder and clears them again.
 * ButterKnife picks this class because its name is the holder's class name followed by
 * "$$ViewBinder". bind looks up each id in turn and assigns it to the field of the same name.
 * unbind nulls those same fields.
 */
package vc.cn.adapter;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class SimilarAdapter$ViewHolder$$ViewBinder<T extends SimilarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent under source, and castView converts the view to
   * the field's type. The quoted field name only feeds the error message. The lookups follow the
   * same order and ids as the search adapter's binder, because both holders bind the same layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each lookup result only until the following castView consumes it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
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
    view = finder.findRequiredView(source, R.id.tv_already_finance, "field 'tvAlreadyFinance'");
    target.tvAlreadyFinance = finder.castView(view, R.id.tv_already_finance, "field 'tvAlreadyFinance'");
    // This id is written in camel case, unlike its neighbours, so the layout must spell it exactly
    // this way.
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
    view = finder.findRequiredView(source, R.id.rl_product, "field 'rlProduct'");
    target.rlProduct = finder.castView(view, R.id.rl_product, "field 'rlProduct'");
    view = finder.findRequiredView(source, R.id.rl_team, "field 'rlTeam'");
    target.rlTeam = finder.castView(view, R.id.rl_team, "field 'rlTeam'");
    view = finder.findRequiredView(source, R.id.rl_leader_text, "field 'rlLeaderText'");
    target.rlLeaderText = finder.castView(view, R.id.rl_leader_text, "field 'rlLeaderText'");
  }

  /**
   * Drops the holder's view references; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.tvTagOne = null;
    target.tvLocation = null;
    target.tvRound = null;
    target.itemStartupIcon = null;
    target.itemStartupName = null;
    target.itemStartupDesc = null;
    target.itemStartupTeam = null;
    target.tvFinance = null;
    target.tvFinanceTarget = null;
    target.tvAlreadyFinance = null;
    target.numberProgressBar = null;
    target.tvLeader = null;
    target.tvTeamMember = null;
    target.tvProductData = null;
    target.llCrowds = null;
    target.rlProduct = null;
    target.rlTeam = null;
    target.rlLeaderText = null;
  }
}
