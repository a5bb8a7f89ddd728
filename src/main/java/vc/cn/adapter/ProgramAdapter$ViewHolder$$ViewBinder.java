/*
 * Binds the eighteen views of a startup row to the matching fields of ProgramAdapter.ViewHolder
 * and clears them again. bind looks up each id under source, casts the view to its field's type
 * and stores it. unbind nulls every one of those fields. The quoted description with each id names
 * the field for ButterKnife's error reporting.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class ProgramAdapter$ViewHolder$$ViewBinder<T extends ProgramAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every id goes through findRequiredView, so none of these views is optional. A missing id or a
   * wrong view class stops binding, and the fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = finder.castView(view, R.id.tv_round, "field 'tvRound'");
    // castView takes its target class from the field, so this view has to be a RoundedImageView.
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
    // This view has to be a NumberProgressBar. ProgramAdapter sets its max and progress.
    view = finder.findRequiredView(source, R.id.numberProgressBar, "field 'numberProgressBar'");
    target.numberProgressBar = finder.castView(view, R.id.numberProgressBar, "field 'numberProgressBar'");
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'tvLeader'");
    target.tvLeader = finder.castView(view, R.id.tv_leader, "field 'tvLeader'");
    view = finder.findRequiredView(source, R.id.tv_team_member, "field 'tvTeamMember'");
    target.tvTeamMember = finder.castView(view, R.id.tv_team_member, "field 'tvTeamMember'");
    view = finder.findRequiredView(source, R.id.tv_product_data, "field 'tvProductData'");
    target.tvProductData = finder.castView(view, R.id.tv_product_data, "field 'tvProductData'");
    // These four containers are cast to LinearLayout and RelativeLayout. ProgramAdapter shows or
    // hides whole sections through them.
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
   * Nulls every field that bind set, in the same order, releasing the row's views from the holder.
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
