/*
 * Wires a ProgramDetailsActivity to its layout. bind looks up each view by resource id in the
 * given source, casts it to the type of the matching field on the target and stores it there, and
 * for some ids also installs a click listener. Every listener forwards to the same
 * target.onClick(View), so that method must tell clicks apart by the view it receives. An id
 * missing from the layout, or a view whose class does not fit its field, makes bind fail at once
 * rather than leave a null field. unbind is meant to run after bind, once the views are no longer
 * needed, and clears the field references bind set.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Implements ButterKnife's ViewBinder for the activity type or any subclass of it. It keeps no
 * state of its own, so one instance can bind any number of targets. It writes the target's fields
 * directly, so those fields must be visible to this class from the same package, which means they
 * cannot be private.
 */
public class ProgramDetailsActivity$$ViewBinder<T extends vc.cn.activity.ProgramDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever the finder searches, such as the activity itself or a root view;
   * lookups run against that source, not against the target. The steps run in a fixed order, so if
   * one lookup throws, the fields before it are already set and the ones after it keep their old
   * values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local reused for every lookup. It always holds the view found most recently, and
    // each setOnClickListener call below acts on that view.
    View view;
    // The third argument only labels the binding for error text. findRequiredView throws when the
    // source has no view with this id instead of returning null, so the fields set here are never
    // left null after a successful bind.
    view = finder.findRequiredView(source, R.id.avatar, "field 'ivAvatar'");
    // castView takes the same id and label so that a failure can name both if the found view is
    // not an instance of the field's declared type. The target type is inferred from the field
    // being assigned, so changing a field's declared class changes what the layout view must be.
    target.ivAvatar = finder.castView(view, R.id.avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.ll_profile, "field 'llProfile'");
    target.llProfile = finder.castView(view, R.id.ll_profile, "field 'llProfile'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    // The id and the field name differ here. The field receives whatever view carries this id, so
    // a rename on either side must keep this pair in step.
    view = finder.findRequiredView(source, R.id.ll_chengyuan, "field 'llMember'");
    target.llMember = finder.castView(view, R.id.ll_chengyuan, "field 'llMember'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view = finder.findRequiredView(source, R.id.ll_sale, "field 'llSale'");
    target.llSale = finder.castView(view, R.id.ll_sale, "field 'llSale'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.tv_turn, "field 'tvTurn'");
    target.tvTurn = finder.castView(view, R.id.tv_turn, "field 'tvTurn'");
    view = finder.findRequiredView(source, R.id.ll_turn, "field 'llTurn'");
    target.llTurn = finder.castView(view, R.id.ll_turn, "field 'llTurn'");
    view = finder.findRequiredView(source, R.id.tv_meeting_count, "field 'tvMeetingCount'");
    target.tvMeetingCount = finder.castView(view, R.id.tv_meeting_count, "field 'tvMeetingCount'");
    view = finder.findRequiredView(source, R.id.tv_concern_count, "field 'tvConcernCount'");
    target.tvConcernCount = finder.castView(view, R.id.tv_concern_count, "field 'tvConcernCount'");
    view = finder.findRequiredView(source, R.id.tv_navigate_count, "field 'tvNavigateCount'");
    target.tvNavigateCount = finder.castView(view, R.id.tv_navigate_count, "field 'tvNavigateCount'");
    // The expandable text, its toggle and their container are bound as three separate fields. Each
    // lookup searches the whole source, not only the inside of a parent, so these ids must be
    // unique in the layout.
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
    target.expandableText = finder.castView(view, R.id.expandable_text, "field 'expandableText'");
    view = finder.findRequiredView(source, R.id.expand_collapse, "field 'expandCollapse'");
    target.expandCollapse = finder.castView(view, R.id.expand_collapse, "field 'expandCollapse'");
    // A container view stored for later use. Only its reference is kept here; nothing is added to
    // it at bind time.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expandTextView'");
    target.expandTextView = finder.castView(view, R.id.expand_text_view, "field 'expandTextView'");
    view = finder.findRequiredView(source, R.id.horlistview, "field 'horlistview'");
    target.horlistview = finder.castView(view, R.id.horlistview, "field 'horlistview'");
    // The view pager's frame and, further down, the scale view pager itself are bound separately.
    // Each needs its own id in the layout.
    view = finder.findRequiredView(source, R.id.fl_viewpager, "field 'flViewpager'");
    target.flViewpager = finder.castView(view, R.id.fl_viewpager, "field 'flViewpager'");
    view = finder.findRequiredView(source, R.id.ll_product_profile, "field 'llProductProfile'");
    target.llProductProfile = finder.castView(view, R.id.ll_product_profile, "field 'llProductProfile'");
    view = finder.findRequiredView(source, R.id.team_container, "field 'teamContainer'");
    target.teamContainer = finder.castView(view, R.id.team_container, "field 'teamContainer'");
    view = finder.findRequiredView(source, R.id.team_button, "field 'teamButton'");
    target.teamButton = finder.castView(view, R.id.team_button, "field 'teamButton'");
    // Bound both as a field and as a click target. After the cast, the same view gets a listener,
    // and the label names the method as well so that a failed lookup reports both uses.
    view = finder.findRequiredView(source, R.id.fl_strench, "field 'flStrench' and method 'onClick'");
    target.flStrench = finder.castView(view, R.id.fl_strench, "field 'flStrench'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view. Many views share this one handler, so onClick has to branch on
          // the view's id, and a new clickable id added here needs a matching branch there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_program_team, "field 'llProgramTeam'");
    target.llProgramTeam = finder.castView(view, R.id.ll_program_team, "field 'llProgramTeam'");
    view = finder.findRequiredView(source, R.id.history_container, "field 'historyContainer'");
    target.historyContainer = finder.castView(view, R.id.history_container, "field 'historyContainer'");
    view = finder.findRequiredView(source, R.id.history_button, "field 'historyButton'");
    target.historyButton = finder.castView(view, R.id.history_button, "field 'historyButton'");
    // The second expander follows the same pattern as the first: one view serves as both a field
    // and a listener host. A separate listener instance is created even though the handler is the
    // same.
    view = finder.findRequiredView(source, R.id.fl_strench_history, "field 'flStrenchHistory' and method 'onClick'");
    target.flStrenchHistory = finder.castView(view, R.id.fl_strench_history, "field 'flStrenchHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    // The company URL, app and address text views are clickable as well as stored. Each gets its
    // own listener instance, and all of them call the same onClick.
    view = finder.findRequiredView(source, R.id.tv_companyurl, "field 'tvCompanyurl' and method 'onClick'");
    target.tvCompanyurl = finder.castView(view, R.id.tv_companyurl, "field 'tvCompanyurl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_app, "field 'tvApp' and method 'onClick'");
    target.tvApp = finder.castView(view, R.id.tv_app, "field 'tvApp'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The analysis, traction and finance text views are plain field bindings with no listeners.
    // Any click handling for their sections goes through the ids wired further down.
    view = finder.findRequiredView(source, R.id.tv_analize_competitor, "field 'tvAnalizeCompetitor'");
    target.tvAnalizeCompetitor = finder.castView(view, R.id.tv_analize_competitor, "field 'tvAnalizeCompetitor'");
    view = finder.findRequiredView(source, R.id.tv_analize_market, "field 'tvAnalizeMarket'");
    target.tvAnalizeMarket = finder.castView(view, R.id.tv_analize_market, "field 'tvAnalizeMarket'");
    view = finder.findRequiredView(source, R.id.tv_traction, "field 'tvTraction'");
    target.tvTraction = finder.castView(view, R.id.tv_traction, "field 'tvTraction'");
    view = finder.findRequiredView(source, R.id.finanace_money, "field 'finanaceMoney'");
    target.finanaceMoney = finder.castView(view, R.id.finanace_money, "field 'finanaceMoney'");
    view = finder.findRequiredView(source, R.id.stock, "field 'stock'");
    target.stock = finder.castView(view, R.id.stock, "field 'stock'");
    view = finder.findRequiredView(source, R.id.tv_valuation, "field 'tvValuation'");
    target.tvValuation = finder.castView(view, R.id.tv_valuation, "field 'tvValuation'");
    view = finder.findRequiredView(source, R.id.ll_finance, "field 'llFinance'");
    target.llFinance = finder.castView(view, R.id.ll_finance, "field 'llFinance'");
    // Snake-case fields such as ll_traction are set in the same way as the camel-case ones. The
    // name in the label is used only for error text.
    view = finder.findRequiredView(source, R.id.ll_traction, "field 'll_traction'");
    target.ll_traction = finder.castView(view, R.id.ll_traction, "field 'll_traction'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_analize_market, "field 'll_analize_market'");
    target.ll_analize_market = finder.castView(view, R.id.ll_analize_market, "field 'll_analize_market'");
    view = finder.findRequiredView(source, R.id.ll_analize_competitor, "field 'll_analize_competitor'");
    target.ll_analize_competitor = finder.castView(view, R.id.ll_analize_competitor, "field 'll_analize_competitor'");
    view = finder.findRequiredView(source, R.id.ll_text_business, "field 'llTextBusiness'");
    target.llTextBusiness = finder.castView(view, R.id.ll_text_business, "field 'llTextBusiness'");
    view = finder.findRequiredView(source, R.id.tv_apply_look, "field 'tvApplyLook'");
    target.tvApplyLook = finder.castView(view, R.id.tv_apply_look, "field 'tvApplyLook'");
    // This container is clickable; its click reaches onClick with the container as p0, not with a
    // child inside it.
    view = finder.findRequiredView(source, R.id.ll_buiness, "field 'llBuiness' and method 'onClick'");
    target.llBuiness = finder.castView(view, R.id.ll_buiness, "field 'llBuiness'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The proposal icon, style and size views are fields only. Their content has to be filled in
    // elsewhere, after bind.
    view = finder.findRequiredView(source, R.id.iv_proposal, "field 'ivProposal'");
    target.ivProposal = finder.castView(view, R.id.iv_proposal, "field 'ivProposal'");
    view = finder.findRequiredView(source, R.id.tv_proposal_style, "field 'tvProposalStyle'");
    target.tvProposalStyle = finder.castView(view, R.id.tv_proposal_style, "field 'tvProposalStyle'");
    view = finder.findRequiredView(source, R.id.tv_proposal_size, "field 'tvProposalSize'");
    target.tvProposalSize = finder.castView(view, R.id.tv_proposal_size, "field 'tvProposalSize'");
    view = finder.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint'");
    target.tvAppoint = finder.castView(view, R.id.tv_appoint, "field 'tvAppoint'");
    // Another container that is both stored and clickable. Its label mentions the method, so a
    // missing id reports both the field and the handler.
    view = finder.findRequiredView(source, R.id.ll_cansee, "field 'llCansee' and method 'onClick'");
    target.llCansee = finder.castView(view, R.id.ll_cansee, "field 'llCansee'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tvLoading'");
    target.tvLoading = finder.castView(view, R.id.tv_loading, "field 'tvLoading'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // The view with id iv_collection is stored in ivStarInvestor, and further down iv_edit goes
    // into ivShare. Code that reads these fields gets the views picked by id, not by field name.
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivStarInvestor'");
    target.ivStarInvestor = finder.castView(view, R.id.iv_collection, "field 'ivStarInvestor'");
    view = finder.findRequiredView(source, R.id.ll_hongbao, "field 'llHongbao'");
    target.llHongbao = finder.castView(view, R.id.ll_hongbao, "field 'llHongbao'");
    view = finder.findRequiredView(source, R.id.ll_bottom_investor, "field 'llBottomInvestor'");
    target.llBottomInvestor = finder.castView(view, R.id.ll_bottom_investor, "field 'llBottomInvestor'");
    view = finder.findRequiredView(source, R.id.iv_star_entre, "field 'ivStarEntre'");
    target.ivStarEntre = finder.castView(view, R.id.iv_star_entre, "field 'ivStarEntre'");
    view = finder.findRequiredView(source, R.id.ll_bottom_entre, "field 'llBottomEntre'");
    target.llBottomEntre = finder.castView(view, R.id.ll_bottom_entre, "field 'llBottomEntre'");
    view = finder.findRequiredView(source, R.id.ll_bottom_self, "field 'llBottomSelf'");
    target.llBottomSelf = finder.castView(view, R.id.ll_bottom_self, "field 'llBottomSelf'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    // Like the other clickable fields, the listener is attached to the same view that was just
    // stored, because view still refers to it.
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_edit, "field 'ivShare'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.iv_profile, "field 'ivProfile'");
    target.ivProfile = finder.castView(view, R.id.iv_profile, "field 'ivProfile'");
    view = finder.findRequiredView(source, R.id.iv_team, "field 'ivTeam'");
    target.ivTeam = finder.castView(view, R.id.iv_team, "field 'ivTeam'");
    view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory'");
    target.ivHistory = finder.castView(view, R.id.iv_history, "field 'ivHistory'");
    view = finder.findRequiredView(source, R.id.iv_analize_competitor, "field 'ivAnalizeCompetitor'");
    target.ivAnalizeCompetitor = finder.castView(view, R.id.iv_analize_competitor, "field 'ivAnalizeCompetitor'");
    view = finder.findRequiredView(source, R.id.iv_analize_market, "field 'ivAnalizeMarket'");
    target.ivAnalizeMarket = finder.castView(view, R.id.iv_analize_market, "field 'ivAnalizeMarket'");
    view = finder.findRequiredView(source, R.id.iv_traction, "field 'ivTraction'");
    target.ivTraction = finder.castView(view, R.id.iv_traction, "field 'ivTraction'");
    view = finder.findRequiredView(source, R.id.iv_finance, "field 'ivFinance'");
    target.ivFinance = finder.castView(view, R.id.iv_finance, "field 'ivFinance'");
    // The scale view pager is cast to the field's declared type, so the layout must hold a view of
    // that type under this id.
    view = finder.findRequiredView(source, R.id.scale_viewpager, "field 'scaleViewpager'");
    target.scaleViewpager = finder.castView(view, R.id.scale_viewpager, "field 'scaleViewpager'");
    // This is a field of the target filled from the id parent. It is separate from
    // Activity.getParent().
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.rl_Ta, "field 'rlTa'");
    target.rlTa = finder.castView(view, R.id.rl_Ta, "field 'rlTa'");
    // From here on, views are needed only for clicks. No field is assigned, so the activity keeps
    // no reference to them and unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Found only so that it can take a listener. The label names the method alone because no field
    // is involved.
    view = finder.findRequiredView(source, R.id.tv_look, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The investor, entrepreneur and self variants of the bottom actions are all looked up and
    // wired, whichever bottom bar is shown. Each of these ids must exist in the layout even when
    // its bar is hidden, or bind throws.
    view = finder.findRequiredView(source, R.id.ll_collection_investor, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_send_message_investor, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The comment actions for each bottom bar variant have their own id. onClick receives a
    // different view for each, even though they sit in parallel places.
    view = finder.findRequiredView(source, R.id.tv_comment_program_investor, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_talk_investor, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The entrepreneur bar's collection action uses an id distinct from the investor one above.
    // The two never share a view.
    view = finder.findRequiredView(source, R.id.ll_collection_entre, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment_program_entre, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_apply_investors_entre, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The self variant's edit action joins the shared handler like the rest. onClick must check
    // its id to separate it from the other variants' actions.
    view = finder.findRequiredView(source, R.id.ll_edit_self, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment_program_self, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_talk_self, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The meeting and browser rows are wired only for clicks. The count text views bound earlier
    // are the fields that show their numbers.
    view = finder.findRequiredView(source, R.id.ll_meeting, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_browser, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This is the last listener. It is required too, so a layout without ll_collection fails here
    // after all earlier fields and listeners are already in place.
    view = finder.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the target stops referring to the
   * views. The click listeners are not removed: they stay on their views and still refer to the
   * target. Calling this without bind only writes nulls.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvProfile = null;
    target.llProfile = null;
    target.tvMember = null;
    target.llMember = null;
    target.tvSale = null;
    target.llSale = null;
    target.tvHead = null;
    target.llHead = null;
    target.tvTurn = null;
    target.llTurn = null;
    target.tvMeetingCount = null;
    target.tvConcernCount = null;
    target.tvNavigateCount = null;
    target.expandableText = null;
    target.expandCollapse = null;
    target.flContainer = null;
    target.expandTextView = null;
    target.horlistview = null;
    target.flViewpager = null;
    target.llProductProfile = null;
    target.teamContainer = null;
    target.teamButton = null;
    target.flStrench = null;
    target.llProgramTeam = null;
    target.historyContainer = null;
    target.historyButton = null;
    target.flStrenchHistory = null;
    target.llHistory = null;
    target.tvCompanyurl = null;
    target.tvApp = null;
    target.tvAddress = null;
    target.tvAnalizeCompetitor = null;
    target.tvAnalizeMarket = null;
    target.tvTraction = null;
    target.finanaceMoney = null;
    target.stock = null;
    target.tvValuation = null;
    target.llFinance = null;
    target.ll_traction = null;
    target.llContent = null;
    target.ll_analize_market = null;
    target.ll_analize_competitor = null;
    target.llTextBusiness = null;
    target.tvApplyLook = null;
    target.llBuiness = null;
    target.ivProposal = null;
    target.tvProposalStyle = null;
    target.tvProposalSize = null;
    target.tvAppoint = null;
    target.llCansee = null;
    target.tvLoading = null;
    target.scrollview = null;
    // Fields are cleared by field name, so ivStarInvestor is nulled here even though bind found it
    // under the id iv_collection.
    target.ivStarInvestor = null;
    target.llHongbao = null;
    target.llBottomInvestor = null;
    target.ivStarEntre = null;
    target.llBottomEntre = null;
    target.llBottomSelf = null;
    target.llBg = null;
    target.ivShare = null;
    target.bg = null;
    target.ivProfile = null;
    target.ivTeam = null;
    target.ivHistory = null;
    target.ivAnalizeCompetitor = null;
    target.ivAnalizeMarket = null;
    target.ivTraction = null;
    target.ivFinance = null;
    target.scaleViewpager = null;
    target.parent = null;
    // This is the last field that bind sets. Method-only ids have no field and so no line here. A
    // field added to bind needs a matching null here, or the target keeps that view after unbind.
    target.rlTa = null;
  }
}
