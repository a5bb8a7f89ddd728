/*
 * Wires each widget field of the crowdfunding row holder to its view in an inflated row, and
 * clears those fields again. bind walks the layout ids one at a time. For each id it finds the
 * required view under the source root, casts it to the field's declared type and stores it on the
 * target holder. unbind sets the same twenty-three fields back to null. The holder's constructor
 * reaches bind through ButterKnife.bind(this, view), so every field is set before
 * CrowdsAdapter.getView reads any of them.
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

/**
 * The type bound T lets this binder fill any CrowdsAdapter.ViewHolder, including subclasses,
 * without extra casts where it is called.
 */
public class CrowdsAdapter$ViewHolder$$ViewBinder<T extends CrowdsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row root passed to ButterKnife.bind, and each id is searched beneath it. Every
   * id below must therefore exist in the recomment_item layout that CrowdsAdapter inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it only carries the found view into the
    // cast that follows it.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent. A layout
    // that drops any of these ids therefore breaks row creation at once rather than leaving a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    // castView converts the found view to the field's type. It reports the same field description
    // if the layout puts a view of another class under this id, for example a plain View under
    // tv_location.
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = (View) finder.findRequiredView(source, R.id.item_startup_icon, "field 'itemStartupIcon'");
    target.itemStartupIcon = (RoundedImageView) finder.castView(view, R.id.item_startup_icon, "field 'itemStartupIcon'");
    view = (View) finder.findRequiredView(source, R.id.item_startup_name, "field 'itemStartupName'");
    target.itemStartupName = (TextView) finder.castView(view, R.id.item_startup_name, "field 'itemStartupName'");
    view = (View) finder.findRequiredView(source, R.id.item_startup_desc, "field 'itemStartupDesc'");
    target.itemStartupDesc = (TextView) finder.castView(view, R.id.item_startup_desc, "field 'itemStartupDesc'");
    view = (View) finder.findRequiredView(source, R.id.item_startup_team, "field 'itemStartupTeam'");
    target.itemStartupTeam = (TextView) finder.castView(view, R.id.item_startup_team, "field 'itemStartupTeam'");
    view = (View) finder.findRequiredView(source, R.id.item_startup_line, "field 'itemStartupLine'");
    // itemStartupLine is declared as a plain View, so the found view is stored directly with no
    // cast step.
    target.itemStartupLine = view;
    view = (View) finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = (TextView) finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
    view = (View) finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
    target.tvTagTwo = (TextView) finder.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
    view = (View) finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = (TextView) finder.castView(view, R.id.tv_round, "field 'tvRound'");
    view = (View) finder.findRequiredView(source, R.id.tv_finance, "field 'tvFinance'");
    target.tvFinance = (TextView) finder.castView(view, R.id.tv_finance, "field 'tvFinance'");
    view = (View) finder.findRequiredView(source, R.id.tv_finance_target, "field 'tvFinanceTarget'");
    target.tvFinanceTarget = (TextView) finder.castView(view, R.id.tv_finance_target, "field 'tvFinanceTarget'");
    view = (View) finder.findRequiredView(source, R.id.tv_already_finance, "field 'tvAlreadyFinance'");
    target.tvAlreadyFinance = (TextView) finder.castView(view, R.id.tv_already_finance, "field 'tvAlreadyFinance'");
    view = (View) finder.findRequiredView(source, R.id.numberProgressBar, "field 'numberProgressBar'");
    // The layout must declare the NumberProgressBar class under this id, or the cast fails.
    target.numberProgressBar = (NumberProgressBar) finder.castView(view, R.id.numberProgressBar, "field 'numberProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_leader_text, "field 'tvLeaderText'");
    target.tvLeaderText = (TextView) finder.castView(view, R.id.tv_leader_text, "field 'tvLeaderText'");
    view = (View) finder.findRequiredView(source, R.id.tv_leader, "field 'tvLeader'");
    target.tvLeader = (TextView) finder.castView(view, R.id.tv_leader, "field 'tvLeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_team, "field 'tvTeam'");
    target.tvTeam = (TextView) finder.castView(view, R.id.tv_team, "field 'tvTeam'");
    view = (View) finder.findRequiredView(source, R.id.tv_team_member, "field 'tvTeamMember'");
    target.tvTeamMember = (TextView) finder.castView(view, R.id.tv_team_member, "field 'tvTeamMember'");
    view = (View) finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = (TextView) finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_data, "field 'tvProductData'");
    target.tvProductData = (TextView) finder.castView(view, R.id.tv_product_data, "field 'tvProductData'");
    // The last four lookups bind the container layouts whose visibility CrowdsAdapter toggles to
    // hide whole sections. Their declared types must match the layout's LinearLayout and
    // RelativeLayout tags.
    view = (View) finder.findRequiredView(source, R.id.ll_crowds, "field 'llCrowds'");
    target.llCrowds = (LinearLayout) finder.castView(view, R.id.ll_crowds, "field 'llCrowds'");
    view = (View) finder.findRequiredView(source, R.id.rl_product, "field 'rlProduct'");
    target.rlProduct = (RelativeLayout) finder.castView(view, R.id.rl_product, "field 'rlProduct'");
    view = (View) finder.findRequiredView(source, R.id.rl_team, "field 'rlTeam'");
    target.rlTeam = (RelativeLayout) finder.castView(view, R.id.rl_team, "field 'rlTeam'");
    view = (View) finder.findRequiredView(source, R.id.rl_leader_text, "field 'rlLeaderText'");
    target.rlLeaderText = (RelativeLayout) finder.castView(view, R.id.rl_leader_text, "field 'rlLeaderText'");
  }

  /**
   * Clears every field bound above so the holder stops referring to the row's views. After this
   * call, reading any field gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvLocation = null;
    target.itemStartupIcon = null;
    target.itemStartupName = null;
    target.itemStartupDesc = null;
    target.itemStartupTeam = null;
    target.itemStartupLine = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvRound = null;
    target.tvFinance = null;
    target.tvFinanceTarget = null;
    target.tvAlreadyFinance = null;
    target.numberProgressBar = null;
    target.tvLeaderText = null;
    target.tvLeader = null;
    target.tvTeam = null;
    target.tvTeamMember = null;
    target.tvProduct = null;
    target.tvProductData = null;
    target.llCrowds = null;
    target.rlProduct = null;
    target.rlTeam = null;
    target.rlLeaderText = null;
  }
}
