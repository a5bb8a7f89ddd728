/*
 * Binds the investment-case screen's views into an InvestorCaseActivity. bind finds each required
 * view by id in the source, casts it to the field's type and stores it in the matching target
 * field. It also sets a click listener on the profile row that calls target.enter. unbind sets the
 * six view fields back to null.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class InvestorCaseActivity$$ViewBinder<T extends vc.cn.activity.InvestorCaseActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv_dess_profile, "field 'tvDessProfile'");
    target.tvDessProfile = finder.castView(view, R.id.tv_dess_profile, "field 'tvDessProfile'");
    view = finder.findRequiredView(source, R.id.tv_count_des, "field 'tvCountDes'");
    target.tvCountDes = finder.castView(view, R.id.tv_count_des, "field 'tvCountDes'");
    view = finder.findRequiredView(source, R.id.tv_money_des, "field 'tvMoneyDes'");
    target.tvMoneyDes = finder.castView(view, R.id.tv_money_des, "field 'tvMoneyDes'");
    view = finder.findRequiredView(source, R.id.tv_date_des, "field 'tvDateDes'");
    target.tvDateDes = finder.castView(view, R.id.tv_date_des, "field 'tvDateDes'");
    // The profile row is not stored in any field; it is looked up only so the click handler can be
    // attached.
    view = finder.findRequiredView(source, R.id.rl_profile, "method 'enter'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.enter(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.avatar = null;
    target.tvDessProfile = null;
    target.tvCountDes = null;
    target.tvMoneyDes = null;
    target.tvDateDes = null;
  }
}
