/*
 * Fills a PayDialog's view fields from its layout and sends taps on the two payment rows to its
 * OnClick. unbind clears the same four fields, so the dialog drops its view references once its
 * view is gone.
 */
package vc.cn.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A layout that lacks one of these ids fails here, and the quoted field
   * or method name appears in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_weixin_check, "field 'ivWeixinCheck'");
    target.ivWeixinCheck = finder.castView(view, R.id.iv_weixin_check, "field 'ivWeixinCheck'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.iv_yue_check, "field 'ivYueCheck'");
    target.ivYueCheck = finder.castView(view, R.id.iv_yue_check, "field 'ivYueCheck'");
    // rl_yue is both stored in a field and given a listener, because PayDialog later turns its
    // clickability on or off from the balance result.
    view = finder.findRequiredView(source, R.id.rl_yue, "field 'rlYue' and method 'OnClick'");
    target.rlYue = finder.castView(view, R.id.rl_yue, "field 'rlYue'");
    ((View) view)
      .setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
    // rl_weixin is looked up only to attach the click listener. PayDialog keeps no field for it.
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'OnClick'");
    ((View) view)
      .setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ivWeixinCheck = null;
    target.tvBalance = null;
    target.ivYueCheck = null;
    target.rlYue = null;
  }
}
