/*
 * Binds ConsultingActivity's four views by id through ButterKnife: the talk label, the fee and
 * description editors, and the currency label. No click listeners are attached here, since the
 * save action is wired up in showTitleBar. unbind nulls all four fields, and a missing id makes
 * findRequiredView fail during bind.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class ConsultingActivity$$ViewBinder<T extends vc.cn.activity.ConsultingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_talk, "field 'tvTalk'");
    target.tvTalk = finder.castView(view, R.id.tv_talk, "field 'tvTalk'");
    view = finder.findRequiredView(source, R.id.et_talk_money, "field 'etTalkMoney'");
    target.etTalkMoney = finder.castView(view, R.id.et_talk_money, "field 'etTalkMoney'");
    view = finder.findRequiredView(source, R.id.tv_yuan_consulting, "field 'tvYuanConsulting'");
    target.tvYuanConsulting = finder.castView(view, R.id.tv_yuan_consulting, "field 'tvYuanConsulting'");
    view = finder.findRequiredView(source, R.id.et_talk_desc, "field 'etTalkDesc'");
    target.etTalkDesc = finder.castView(view, R.id.et_talk_desc, "field 'etTalkDesc'");
  }

  @Override public void unbind(T target) {
    target.tvTalk = null;
    target.etTalkMoney = null;
    target.tvYuanConsulting = null;
    target.etTalkDesc = null;
  }
}
