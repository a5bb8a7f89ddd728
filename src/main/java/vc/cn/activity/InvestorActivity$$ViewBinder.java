/*
 * Connects an InvestorActivity instance to the views of its inflated layout and to its two click
 * handlers. bind looks up each id in source through the finder, casts the view to the type of the
 * matching activity field and stores it; for clickable ids it also installs a listener that
 * forwards the click to onClick or onclick on the target. unbind only clears the field references,
 * so it belongs after bind and leaves every installed listener on its view. Field names, ids and
 * handler names used here have to match the @Bind and @OnClick declarations on the activity, since
 * each is referenced directly.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.view.ExpandableTextView;
import vc.cn.view.ExpandableTextView2;
import vc.cn.view.MyGridView;

/**
 * T is bounded by InvestorActivity, so a subclass of the activity can be bound by the same code.
 * The class keeps no fields of its own, so one instance can bind any number of targets.
 */
public class InvestorActivity$$ViewBinder<T extends InvestorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each pair of statements first asks the finder for the
    // required view, which fails with a message built from the description string when source has
    // no such id. The second statement then casts the view to the declared field type.
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_investor_name, "field 'tvInvestorName'");
    target.tvInvestorName = finder.castView(view, R.id.tv_investor_name, "field 'tvInvestorName'");
    view = finder.findRequiredView(source, R.id.tv_investor_title, "field 'tvInvestorTitle'");
    target.tvInvestorTitle = finder.castView(view, R.id.tv_investor_title, "field 'tvInvestorTitle'");
    view = finder.findRequiredView(source, R.id.iv_concern, "field 'ivConcern'");
    target.ivConcern = finder.castView(view, R.id.iv_concern, "field 'ivConcern'");
    // The description names both the field and the method because this one view is stored in a
    // field and also wired to onClick.
    view = finder.findRequiredView(source, R.id.iv_sendmessage, "field 'ivSendmessage' and method 'onClick'");
    target.ivSendmessage = finder.castView(view, R.id.iv_sendmessage, "field 'ivSendmessage'");
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs. Any later
    // setOnClickListener on this view replaces this forwarder, which is what the activity's
    // follow-state methods do for ivSendmessage.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // tv_bottom forwards to the same onClick as ivSendmessage, and the activity switches on the
    // view id to tell them apart. onNewIntent in the activity swaps this listener for its own.
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom' and method 'onClick'");
    target.tv_bottom = finder.castView(view, R.id.tv_bottom, "field 'tv_bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // tvInvsetSytle is cast to ExpandableTextView, so the layout entry for tv_invset_sytle has to
    // be that class or a subclass, or castView fails.
    view = finder.findRequiredView(source, R.id.tv_invset_sytle, "field 'tvInvsetSytle'");
    target.tvInvsetSytle = finder.castView(view, R.id.tv_invset_sytle, "field 'tvInvsetSytle'");
    view = finder.findRequiredView(source, R.id.tv_conn, "field 'tv_conn'");
    target.tv_conn = finder.castView(view, R.id.tv_conn, "field 'tv_conn'");
    view = finder.findRequiredView(source, R.id.tv_boss, "field 'tv_boss'");
    target.tv_boss = finder.castView(view, R.id.tv_boss, "field 'tv_boss'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_empty_style, "field 'tv_empty_style'");
    target.tv_empty_style = finder.castView(view, R.id.tv_empty_style, "field 'tv_empty_style'");
    view = finder.findRequiredView(source, R.id.tv_empty_profile, "field 'tv_empty_profile'");
    target.tv_empty_profile = finder.castView(view, R.id.tv_empty_profile, "field 'tv_empty_profile'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_investor, "field 'tv_investor'");
    target.tv_investor = finder.castView(view, R.id.tv_investor, "field 'tv_investor'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty2, "field 'tv_empty2'");
    target.tv_empty2 = finder.castView(view, R.id.tv_empty2, "field 'tv_empty2'");
    view = finder.findRequiredView(source, R.id.tv_empty_case, "field 'tv_empty_case'");
    target.tv_empty_case = finder.castView(view, R.id.tv_empty_case, "field 'tv_empty_case'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.ll_experience_job, "field 'experience_job'");
    target.experience_job = finder.castView(view, R.id.ll_experience_job, "field 'experience_job'");
    view = finder.findRequiredView(source, R.id.ll_experience_education, "field 'experience_education'");
    target.experience_education = finder.castView(view, R.id.ll_experience_education, "field 'experience_education'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    // The cast to MyGridView ties the gridview id to that view class in the layout.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    // The three fl_strench ids forward to the lowercase onclick, a separate handler from onClick.
    // That handler switches on the id to pick the case, job or education section.
    view = finder.findRequiredView(source, R.id.fl_strench, "field 'fl_strench' and method 'onclick'");
    target.fl_strench = finder.castView(view, R.id.fl_strench, "field 'fl_strench'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_strench_edu, "field 'fl_strench_edu' and method 'onclick'");
    target.fl_strench_edu = finder.castView(view, R.id.fl_strench_edu, "field 'fl_strench_edu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_strench_case, "field 'fl_strench_case' and method 'onclick'");
    target.fl_strench_case = finder.castView(view, R.id.fl_strench_case, "field 'fl_strench_case'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onclick(p0);
      }
    });
    // The field tv_comment_pay is paired with the id comment_pay, not tv_comment_pay. Renaming
    // either side has to keep this pairing.
    view = finder.findRequiredView(source, R.id.comment_pay, "field 'tv_comment_pay'");
    target.tv_comment_pay = finder.castView(view, R.id.comment_pay, "field 'tv_comment_pay'");
    view = finder.findRequiredView(source, R.id.tv_comment_special, "field 'tv_comment_special'");
    target.tv_comment_special = finder.castView(view, R.id.tv_comment_special, "field 'tv_comment_special'");
    view = finder.findRequiredView(source, R.id.ll_comment_pay, "field 'll_comment_pay'");
    target.ll_comment_pay = finder.castView(view, R.id.ll_comment_pay, "field 'll_comment_pay'");
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view = finder.findRequiredView(source, R.id.button_work, "field 'button_work'");
    target.button_work = finder.castView(view, R.id.button_work, "field 'button_work'");
    view = finder.findRequiredView(source, R.id.button_edu, "field 'button_edu'");
    target.button_edu = finder.castView(view, R.id.button_edu, "field 'button_edu'");
    view = finder.findRequiredView(source, R.id.iv_shadow, "field 'ivShadow'");
    target.ivShadow = finder.castView(view, R.id.iv_shadow, "field 'ivShadow'");
    view = finder.findRequiredView(source, R.id.ll_profile, "field 'll_profile'");
    target.ll_profile = finder.castView(view, R.id.ll_profile, "field 'll_profile'");
    // iv_back has no field, only a click forwarder. Its description therefore names just the
    // method, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field in the same order bind assigned them. The click forwarders stay set on
   * their views and still hold target.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvInvestorName = null;
    target.tvInvestorTitle = null;
    target.ivConcern = null;
    target.ivSendmessage = null;
    target.tv_bottom = null;
    target.tvInvsetSytle = null;
    target.tv_conn = null;
    target.tv_boss = null;
    target.tv_location = null;
    target.tv_empty_style = null;
    target.tv_empty_profile = null;
    target.ivV = null;
    target.tv_investor = null;
    target.tv_empty = null;
    target.tv_empty2 = null;
    target.tv_empty_case = null;
    target.tvProfile = null;
    target.experience_job = null;
    target.experience_education = null;
    target.llBg = null;
    target.gridview = null;
    target.fl_strench = null;
    target.fl_strench_edu = null;
    target.fl_strench_case = null;
    target.tv_comment_pay = null;
    target.tv_comment_special = null;
    target.ll_comment_pay = null;
    target.button = null;
    target.button_work = null;
    target.button_edu = null;
    target.ivShadow = null;
    target.ll_profile = null;
  }
}
