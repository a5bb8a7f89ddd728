/*
 * Binds the eighteen views of the handle-order layout into the matching fields of an
 * IHandleFragment and routes clicks on five of them to its OnClick method. bind looks each view up
 * by id in the given source, casts it to the field's type and assigns it. unbind clears the same
 * fields so the fragment drops its view references. ButterKnife.bind in the fragment's
 * onCreateView runs this binder and ButterKnife.unbind in onDestroyView runs unbind, so the fields
 * hold views only between those two calls.
 */
package vc.cn.fragment.ording;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class IHandleFragment$$ViewBinder<T extends vc.cn.fragment.ording.IHandleFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from the source view, findRequiredView throws
   * with the field named in the message, so a layout missing any of these ids fails at bind time
   * instead of leaving a null field. The single view variable is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown'");
    // castView reports the same field description if the found view is not of the expected type,
    // instead of a bare ClassCastException.
    target.tvCountdown = (TextView) finder.castView(view, R.id.tv_countdown, "field 'tvCountdown'");
    view = (View) finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'OnClick'");
    target.tvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler, and the fragment tells them apart by the
        // clicked view's id.
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_receive, "field 'ivReceive' and method 'OnClick'");
    target.ivReceive = (ImageView) finder.castView(view, R.id.iv_receive, "field 'ivReceive'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_underway, "field 'rlUnderway'");
    target.rlUnderway = (RelativeLayout) finder.castView(view, R.id.rl_underway, "field 'rlUnderway'");
    view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'OnClick'");
    target.ivPhone = (ImageView) finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'OnClick'");
    target.ivMessage = (ImageView) finder.castView(view, R.id.iv_message, "field 'ivMessage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = (TextView) finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = (TextView) finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    view = (View) finder.findRequiredView(source, R.id.ll_receive, "field 'llReceive'");
    target.llReceive = (LinearLayout) finder.castView(view, R.id.ll_receive, "field 'llReceive'");
    view = (View) finder.findRequiredView(source, R.id.fl_common, "field 'flCommon'");
    target.flCommon = (FrameLayout) finder.castView(view, R.id.fl_common, "field 'flCommon'");
    view = (View) finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = (TextView) finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_guide_money, "field 'tvGuideMoney'");
    target.tvGuideMoney = (TextView) finder.castView(view, R.id.tv_guide_money, "field 'tvGuideMoney'");
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'OnClick'");
    // The avatar is cast to RoundedImageView, so the layout must declare that widget type for this
    // id.
    target.ivAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
    target.tvProgramName = (TextView) finder.castView(view, R.id.tv_program_name, "field 'tvProgramName'");
    view = (View) finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = (TextView) finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
    view = (View) finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
    target.tvTagTwo = (TextView) finder.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
    view = (View) finder.findRequiredView(source, R.id.tv_program_profile, "field 'tvProgramProfile'");
    target.tvProgramProfile = (TextView) finder.castView(view, R.id.tv_program_profile, "field 'tvProgramProfile'");
  }

  /**
   * Nulls all eighteen bound fields. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvCountdown = null;
    target.tvRefuse = null;
    target.ivReceive = null;
    target.rlUnderway = null;
    target.tvStatus = null;
    target.ivPhone = null;
    target.ivMessage = null;
    target.tvConfirmTime = null;
    target.tvConfirmPosition = null;
    target.llReceive = null;
    target.flCommon = null;
    target.tvOrdingTime = null;
    target.tvGuideMoney = null;
    target.ivAvatar = null;
    target.tvProgramName = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvProgramProfile = null;
  }
}
