/*
 * Connects PayInvestorsActivity's view fields and click handlers to the inflated layout. bind
 * looks up each id in source through the Finder, casts the view into the matching target field,
 * and for tappable ids installs a DebouncingOnClickListener that forwards to target.onClick or
 * target.onclick. unbind sets the same set of fields back to null, so bind must run before any
 * field is read. A layout that lacks one of these ids makes findRequiredView fail, and the quoted
 * description in the error names the field or method that needed it.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

/**
 * The binder writes the target's fields directly, so those fields must stay non-private and
 * visible from this package. T may be PayInvestorsActivity or a subclass.
 */
public class PayInvestorsActivity$$ViewBinder<T extends vc.cn.activity.PayInvestorsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls first finds the view and fails if the id is absent, then casts it to the
    // field's declared type. A view of a different class fails in castView rather than later.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_investor_name, "field 'tvInvestorName'");
    target.tvInvestorName = finder.castView(view, R.id.tv_investor_name, "field 'tvInvestorName'");
    view = finder.findRequiredView(source, R.id.tv_investor_title, "field 'tvInvestorTitle'");
    target.tvInvestorTitle = finder.castView(view, R.id.tv_investor_title, "field 'tvInvestorTitle'");
    view = finder.findRequiredView(source, R.id.iv_concern, "field 'ivConcern'");
    target.ivConcern = finder.castView(view, R.id.iv_concern, "field 'ivConcern'");
    // The description names both the field and onClick because this view is stored in a field and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_sendmessage, "field 'ivSendmessage' and method 'onClick'");
    target.ivSendmessage = finder.castView(view, R.id.iv_sendmessage, "field 'ivSendmessage'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so two very quick taps reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.comment_container, "field 'commentContainer'");
    target.commentContainer = finder.castView(view, R.id.comment_container, "field 'commentContainer'");
    view = finder.findRequiredView(source, R.id.tv_empty_data, "field 'tv_empty_data'");
    target.tv_empty_data = finder.castView(view, R.id.tv_empty_data, "field 'tv_empty_data'");
    // tv_bottom is routed to onClick here, but PayInvestorsActivity.enter can later replace this
    // listener with its own.
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom' and method 'onClick'");
    target.tv_bottom = finder.castView(view, R.id.tv_bottom, "field 'tv_bottom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_profile, "field 'll_profile'");
    target.ll_profile = finder.castView(view, R.id.ll_profile, "field 'll_profile'");
    view = finder.findRequiredView(source, R.id.tv_invset_sytle, "field 'tvInvsetSytle'");
    target.tvInvsetSytle = finder.castView(view, R.id.tv_invset_sytle, "field 'tvInvsetSytle'");
    view = finder.findRequiredView(source, R.id.tv_conn, "field 'tv_conn'");
    target.tv_conn = finder.castView(view, R.id.tv_conn, "field 'tv_conn'");
    view = finder.findRequiredView(source, R.id.tv_boss, "field 'tv_boss'");
    target.tv_boss = finder.castView(view, R.id.tv_boss, "field 'tv_boss'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_investor, "field 'tv_investor'");
    target.tv_investor = finder.castView(view, R.id.tv_investor, "field 'tv_investor'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty2, "field 'tv_empty2'");
    target.tv_empty2 = finder.castView(view, R.id.tv_empty2, "field 'tv_empty2'");
    view = finder.findRequiredView(source, R.id.tv_empty_case, "field 'tv_empty_case'");
    target.tv_empty_case = finder.castView(view, R.id.tv_empty_case, "field 'tv_empty_case'");
    view = finder.findRequiredView(source, R.id.tv_profile_top, "field 'tvProfileTop'");
    target.tvProfileTop = finder.castView(view, R.id.tv_profile_top, "field 'tvProfileTop'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.ll_experience_job, "field 'experience_job'");
    target.experience_job = finder.castView(view, R.id.ll_experience_job, "field 'experience_job'");
    view = finder.findRequiredView(source, R.id.ll_experience_education, "field 'experience_education'");
    target.experience_education = finder.castView(view, R.id.ll_experience_education, "field 'experience_education'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // The three fl_strench ids go to the lowercase onclick method, which toggles the expandable
    // lists, not to onClick.
    view = finder.findRequiredView(source, R.id.fl_strench, "field 'fl_strench' and method 'onclick'");
    target.fl_strench = finder.castView(view, R.id.fl_strench, "field 'fl_strench'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_strench_edu, "field 'fl_strench_edu' and method 'onclick'");
    target.fl_strench_edu = finder.castView(view, R.id.fl_strench_edu, "field 'fl_strench_edu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_strench_case, "field 'fl_strench_case' and method 'onclick'");
    target.fl_strench_case = finder.castView(view, R.id.fl_strench_case, "field 'fl_strench_case'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    // Here the field name tv_comment_pay and the id comment_pay differ, so a search by either name
    // alone misses the other.
    view = finder.findRequiredView(source, R.id.comment_pay, "field 'tv_comment_pay'");
    target.tv_comment_pay = finder.castView(view, R.id.comment_pay, "field 'tv_comment_pay'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'iv_shadow'");
    target.iv_shadow = finder.castView(view, R.id.iv_shadow, "field 'iv_shadow'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_comment_special, "field 'tv_comment_special'");
    target.tv_comment_special = finder.castView(view, R.id.tv_comment_special, "field 'tv_comment_special'");
    view = finder.findRequiredView(source, R.id.ll_comment_pay, "field 'll_comment_pay'");
    target.ll_comment_pay = finder.castView(view, R.id.ll_comment_pay, "field 'll_comment_pay'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.button_work, "field 'button_work'");
    target.button_work = finder.castView(view, R.id.button_work, "field 'button_work'");
    view = finder.findRequiredView(source, R.id.button_edu, "field 'button_edu'");
    target.button_edu = finder.castView(view, R.id.button_edu, "field 'button_edu'");
    view = finder.findRequiredView(source, R.id.fl_comment, "field 'fl_comment'");
    target.fl_comment = finder.castView(view, R.id.fl_comment, "field 'fl_comment'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.ll_tag, "field 'llTag'");
    // rl_comment, rl_profile_top and iv_back have click handlers but no field. Only a listener is
    // attached to them, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_profile_top, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvInvestorName = null;
    target.tvInvestorTitle = null;
    target.ivConcern = null;
    target.ivSendmessage = null;
    target.line1 = null;
    target.line2 = null;
    target.commentContainer = null;
    target.tv_empty_data = null;
    target.tv_bottom = null;
    target.ll_profile = null;
    target.tvInvsetSytle = null;
    target.tv_conn = null;
    target.tv_boss = null;
    target.tv_location = null;
    target.tv_investor = null;
    target.tv_empty = null;
    target.tv_empty2 = null;
    target.tv_empty_case = null;
    target.tvProfileTop = null;
    target.tvComment = null;
    target.tvProfile = null;
    target.experience_job = null;
    target.experience_education = null;
    target.gridview = null;
    target.fl_strench = null;
    target.fl_strench_edu = null;
    target.fl_strench_case = null;
    target.tv_comment_pay = null;
    target.iv_shadow = null;
    target.ivV = null;
    target.tv_comment_special = null;
    target.ll_comment_pay = null;
    target.llBg = null;
    target.button = null;
    target.button_work = null;
    target.button_edu = null;
    target.fl_comment = null;
    target.llTag = null;
  }
}
