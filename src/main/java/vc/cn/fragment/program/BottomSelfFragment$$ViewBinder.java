/*
 * Connects BottomSelfFragment to its layout: bind stores four views in the fragment's fields and
 * routes clicks on four views to its OnClick method, and unbind nulls those four fields. A missing
 * id or a wrong view type in bottom_self makes bind throw with the quoted description.
 */
package vc.cn.fragment.program;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class BottomSelfFragment$$ViewBinder<T extends BottomSelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_appoint, "field 'tvAppoint'");
    target.tvAppoint = finder.castView(view, R.id.tv_appoint, "field 'tvAppoint'");
    view = finder.findRequiredView(source, R.id.rl_Ta, "field 'rlTa'");
    target.rlTa = finder.castView(view, R.id.rl_Ta, "field 'rlTa'");
    view = finder.findRequiredView(source, R.id.tv_talk_self, "field 'tvTalkSelf' and method 'OnClick'");
    target.tvTalkSelf = finder.castView(view, R.id.tv_talk_self, "field 'tvTalkSelf'");
    // Debouncing filters a fast repeated tap, so one tap means one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_self, "field 'llBottomSelf'");
    target.llBottomSelf = finder.castView(view, R.id.ll_bottom_self, "field 'llBottomSelf'");
    // ll_edit_self, iv_delete and tv_look are wired for clicks only and have no field to clear;
    // the switch in OnClick decides what each id does.
    view = finder.findRequiredView(source, R.id.ll_edit_self, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvAppoint = null;
    target.rlTa = null;
    target.tvTalkSelf = null;
    target.llBottomSelf = null;
  }
}
