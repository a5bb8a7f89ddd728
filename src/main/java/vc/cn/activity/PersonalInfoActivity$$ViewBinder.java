/*
 * Wires PersonalInfoActivity's layout views into its fields and sends their clicks to its single
 * onClick(View) handler. bind looks up each id in the source through ButterKnife's Finder, casts
 * the view to the field's declared type and stores it on the target. For ids that also carry a
 * click binding, it attaches a listener that forwards to target.onClick. unbind later drops the
 * stored view references. bind must run after the activity has set its content view, because every
 * lookup here is required and fails if the id is absent.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.view.MyGridView;
import vc.cn.view.MyListView;

/**
 * The bound T is limited to PersonalInfoActivity and its subclasses, so bind and unbind can write
 * straight to that activity's package-visible fields.
 */
public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one fixed sequence for each id: look up the view, cast and assign it, and optionally hook
   * its click. The local view variable is reused for every id, so each listener goes on the view
   * found just before it. For an activity, source is the activity itself. An absent id or a wrong
   * widget type throws from inside this method, leaving the fields assigned so far set and the
   * later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field so the
    // error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    // castView converts the found view to RoundedImageView and reports a type mismatch using the
    // same field description.
    target.ivAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // The description names both the field and 'onClick' because this view is stored and also
    // given a click listener just below.
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = (RelativeLayout) finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    // DebouncingOnClickListener drops rapid repeat clicks, then doClick passes the clicked view to
    // onClick, where the activity switches on the view id. Every click hook in this method has the
    // same shape. A new clickable row therefore needs its id in the activity's @OnClick list and a
    // matching case in that switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = (RelativeLayout) finder.castView(view, R.id.rl_name, "field 'rlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = (RelativeLayout) finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
    target.tvDistrict = (TextView) finder.castView(view, R.id.tv_district, "field 'tvDistrict'");
    view = finder.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onClick'");
    target.rlDistrict = (RelativeLayout) finder.castView(view, R.id.rl_district, "field 'rlDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through tvIntroduce the views are display-only text fields: they are stored but
    // get no listener, and the activity writes profile values into them.
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = (TextView) finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_wechart, "field 'tvWechart'");
    target.tvWechart = (TextView) finder.castView(view, R.id.tv_wechart, "field 'tvWechart'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = (TextView) finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = (TextView) finder.castView(view, R.id.tv_round, "field 'tvRound'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onClick'");
    target.rlProfile = (RelativeLayout) finder.castView(view, R.id.rl_profile, "field 'rlProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_consulting, "field 'rlConsulting' and method 'onClick'");
    target.rlConsulting = (RelativeLayout) finder.castView(view, R.id.rl_consulting, "field 'rlConsulting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // workExpId and studyExpId are stored like the other labels; only the buttons beside them
    // receive clicks.
    view = finder.findRequiredView(source, R.id.work_exp_id, "field 'workExpId'");
    target.workExpId = (TextView) finder.castView(view, R.id.work_exp_id, "field 'workExpId'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.work_job_btn, "field 'workJobBtn' and method 'onClick'");
    target.workJobBtn = (TextView) finder.castView(view, R.id.work_job_btn, "field 'workJobBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlWorkJob and rlStudyLearn are stored without a listener, so taps on these sections arrive
    // only through workJobBtn and studyLearnBtn.
    view = finder.findRequiredView(source, R.id.rl_work_job, "field 'rlWorkJob'");
    target.rlWorkJob = (RelativeLayout) finder.castView(view, R.id.rl_work_job, "field 'rlWorkJob'");
    view = finder.findRequiredView(source, R.id.study_exp_id, "field 'studyExpId'");
    target.studyExpId = (TextView) finder.castView(view, R.id.study_exp_id, "field 'studyExpId'");
    view = finder.findRequiredView(source, R.id.study_learn_btn, "field 'studyLearnBtn' and method 'onClick'");
    target.studyLearnBtn = (TextView) finder.castView(view, R.id.study_learn_btn, "field 'studyLearnBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_study_learn, "field 'rlStudyLearn'");
    target.rlStudyLearn = (RelativeLayout) finder.castView(view, R.id.rl_study_learn, "field 'rlStudyLearn'");
    // Both experience lists are MyListView instances. The activity attaches its own item-click
    // listeners to them after binding, separate from the onClick routing here.
    view = finder.findRequiredView(source, R.id.work_exp_list, "field 'workExpList'");
    target.workExpList = (MyListView) finder.castView(view, R.id.work_exp_list, "field 'workExpList'");
    view = finder.findRequiredView(source, R.id.rl_work_job_inner, "field 'rlWorkJobInner'");
    target.rlWorkJobInner = (RelativeLayout) finder.castView(view, R.id.rl_work_job_inner, "field 'rlWorkJobInner'");
    view = finder.findRequiredView(source, R.id.study_exp_list, "field 'studyExpList'");
    target.studyExpList = (MyListView) finder.castView(view, R.id.study_exp_list, "field 'studyExpList'");
    // The field name tv_commnet_fee is used as it stands, because the activity declares the field
    // with exactly that spelling.
    view = finder.findRequiredView(source, R.id.tv_commnet_fee, "field 'tv_commnet_fee'");
    target.tv_commnet_fee = (TextView) finder.castView(view, R.id.tv_commnet_fee, "field 'tv_commnet_fee'");
    view = finder.findRequiredView(source, R.id.rl_study_learn_inner, "field 'rlStudyLearnInner'");
    target.rlStudyLearnInner = (RelativeLayout) finder.castView(view, R.id.rl_study_learn_inner, "field 'rlStudyLearnInner'");
    view = finder.findRequiredView(source, R.id.rl_invest_case, "field 'rlInvestCase'");
    target.rlInvestCase = (RelativeLayout) finder.castView(view, R.id.rl_invest_case, "field 'rlInvestCase'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onClick'");
    target.rlCompany = (RelativeLayout) finder.castView(view, R.id.rl_company, "field 'rlCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'onClick'");
    target.rlPosition = (RelativeLayout) finder.castView(view, R.id.rl_position, "field 'rlPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_introduce, "field 'rlIntroduce' and method 'onClick'");
    target.rlIntroduce = (RelativeLayout) finder.castView(view, R.id.rl_introduce, "field 'rlIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invest_style, "field 'rlInvestStyle' and method 'onClick'");
    target.rlInvestStyle = (RelativeLayout) finder.castView(view, R.id.rl_invest_style, "field 'rlInvestStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llContainerCase, scrollView and gridView are stored only; the activity wires gridView's item
    // clicks to its own onItemClick.
    view = finder.findRequiredView(source, R.id.ll_container_case, "field 'llContainerCase'");
    target.llContainerCase = (LinearLayout) finder.castView(view, R.id.ll_container_case, "field 'llContainerCase'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridView'");
    target.gridView = (MyGridView) finder.castView(view, R.id.gridview, "field 'gridView'");
    // From here on each id carries only a click binding. The view is found and given a listener
    // but never cast or stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_case_event, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invest_round, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_email, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wechart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears, in the same order, each of the 38 fields that bind assigned, so the activity stops
   * holding view references. The click-only views were never stored and are not touched here.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.rlAvatar = null;
    target.tvName = null;
    target.rlName = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvDistrict = null;
    target.rlDistrict = null;
    target.tvProfile = null;
    target.tvEmail = null;
    target.tvWechart = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvStyle = null;
    target.tvRound = null;
    target.tvIntroduce = null;
    target.rlProfile = null;
    target.rlConsulting = null;
    target.workExpId = null;
    target.tvPhone = null;
    target.workJobBtn = null;
    target.rlWorkJob = null;
    target.studyExpId = null;
    target.studyLearnBtn = null;
    target.rlStudyLearn = null;
    target.workExpList = null;
    target.rlWorkJobInner = null;
    target.studyExpList = null;
    target.tv_commnet_fee = null;
    target.rlStudyLearnInner = null;
    target.rlInvestCase = null;
    target.rlCompany = null;
    target.rlPosition = null;
    target.rlIntroduce = null;
    target.rlInvestStyle = null;
    target.llContainerCase = null;
    target.scrollView = null;
    target.gridView = null;
  }
}
