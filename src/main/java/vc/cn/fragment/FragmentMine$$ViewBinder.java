/*
 * Connects FragmentMine's inflated views to its fields and sends their clicks to its one onClick
 * method. bind looks up each id through the Finder, stores the cast view in the matching field
 * where the fragment keeps one, and attaches a debouncing click listener where onClick is declared
 * for that id. Several ids, from rl_concern onward, get only a listener and no field. unbind nulls
 * the ten fields that bind assigned, so the fragment stops holding views from a destroyed layout.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds no state of its own, so one instance can bind and unbind any number of FragmentMine
 * objects in turn.
 */
public class FragmentMine$$ViewBinder<T extends vc.cn.fragment.FragmentMine> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until its field and
    // listener are set.
    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string goes
    // into that failure message, so a layout without avatar breaks binding rather than leaving a
    // null field.
    view = (View) finder.findRequiredView(source, vc.cn.R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = finder.castView(view, vc.cn.R.id.avatar, "field 'avatar'");
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // handled, so a double tap on a row opens its activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view through unchanged, and onClick tells the sources
        // apart only by v.getId().
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, vc.cn.R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, vc.cn.R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, vc.cn.R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.rl_program, "field 'rl_program' and method 'onClick'");
    target.rl_program = finder.castView(view, vc.cn.R.id.rl_program, "field 'rl_program'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_appoint_type, "field 'tvAppointType'");
    target.tvAppointType = finder.castView(view, vc.cn.R.id.tv_appoint_type, "field 'tvAppointType'");
    view = (View) finder.findRequiredView(source, vc.cn.R.id.iv_hongdian, "field 'iv_hongdian'");
    target.iv_hongdian = finder.castView(view, vc.cn.R.id.iv_hongdian, "field 'iv_hongdian'");
    view = (View) finder.findRequiredView(source, vc.cn.R.id.rl_hetou, "field 'rl_hetou' and method 'onClick'");
    target.rl_hetou = finder.castView(view, vc.cn.R.id.rl_hetou, "field 'rl_hetou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = finder.castView(view, vc.cn.R.id.rl_coupon, "field 'rlCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_bottom_text, "field 'tvBottomText'");
    target.tvBottomText = finder.castView(view, vc.cn.R.id.tv_bottom_text, "field 'tvBottomText'");
    // rl_concern and the ids after it have no field in the fragment, so only a listener is
    // attached and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, vc.cn.R.id.rl_concern, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_meeting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.tv_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.ll_influence, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.rl_red_packeg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, vc.cn.R.id.ll_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the listeners stay on views that are being discarded together
    // with the layout.
    target.avatar = null;
    target.tvName = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.rl_program = null;
    target.tvAppointType = null;
    target.iv_hongdian = null;
    target.rl_hetou = null;
    target.rlCoupon = null;
    target.tvBottomText = null;
  }
}
