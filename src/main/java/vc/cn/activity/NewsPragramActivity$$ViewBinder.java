/*
 * Connects the views of NewsPragramActivity's layout to its fields and its click handling. bind
 * looks up each required view by id, casts it to the field's type and assigns it. The avatar and
 * the name, profile, district, industry and round rows also get a debouncing listener that
 * forwards to target.onClick. unbind sets the same fourteen fields to null, so the activity stops
 * holding the views.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class NewsPragramActivity$$ViewBinder<T extends vc.cn.activity.NewsPragramActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception that quotes the description string when an id is missing
   * from the layout, so every id bound here must exist in activity_news_pragram.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // The debouncing listener drops a second click that arrives before the main thread runs again,
    // so a double tap fires onClick once. All six listeners call the same onClick, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onClick'");
    target.rlProfile = finder.castView(view, R.id.rl_profile, "field 'rlProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
    target.tvDistrict = finder.castView(view, R.id.tv_district, "field 'tvDistrict'");
    view = finder.findRequiredView(source, R.id.rl_district, "field 'rlDistrict' and method 'onClick'");
    target.rlDistrict = finder.castView(view, R.id.rl_district, "field 'rlDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onClick'");
    target.rlIndustry = finder.castView(view, R.id.rl_industry, "field 'rlIndustry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_round, "field 'tvRound'");
    target.tvRound = finder.castView(view, R.id.tv_round, "field 'tvRound'");
    // tv_public and ll_not_public get no listener. The activity shows one and hides the other
    // according to the switch state.
    view = finder.findRequiredView(source, R.id.tv_public, "field 'tv_public'");
    target.tv_public = finder.castView(view, R.id.tv_public, "field 'tv_public'");
    view = finder.findRequiredView(source, R.id.rl_round, "field 'rlRound' and method 'onClick'");
    target.rlRound = finder.castView(view, R.id.rl_round, "field 'rlRound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_not_public, "field 'll_not_public'");
    target.ll_not_public = finder.castView(view, R.id.ll_not_public, "field 'll_not_public'");
    // The toggle is only bound here. Its change listener is attached by the activity in
    // toggleButton().
    view = finder.findRequiredView(source, R.id.toggle_button, "field 'toggleButton'");
    target.toggleButton = finder.castView(view, R.id.toggle_button, "field 'toggleButton'");
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.rlName = null;
    target.tvProfile = null;
    target.rlProfile = null;
    target.tvDistrict = null;
    target.rlDistrict = null;
    target.tvIndustry = null;
    target.rlIndustry = null;
    target.tvRound = null;
    target.tv_public = null;
    target.rlRound = null;
    target.ll_not_public = null;
    target.toggleButton = null;
  }
}
