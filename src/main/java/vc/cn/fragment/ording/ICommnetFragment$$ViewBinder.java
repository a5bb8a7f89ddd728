/*
 * Connects ICommnetFragment to its inflated layout. bind resolves thirteen required views by
 * resource id and casts each into the target field of its declared type. It hooks the avatar and
 * comment icons to the same OnClick method, which tells them apart by view id. unbind nulls the
 * same thirteen fields, so this binder and the fragment's @Bind fields must be kept in step
 * whenever either changes.
 */
package vc.cn.fragment.ording;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class ICommnetFragment$$ViewBinder<T extends ICommnetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description if the layout lacks the id, so a missing view
    // fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
    target.tvOrdingTime = finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
    view = finder.findRequiredView(source, R.id.tv_guide_money, "field 'tvGuideMoney'");
    target.tvGuideMoney = finder.castView(view, R.id.tv_guide_money, "field 'tvGuideMoney'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'OnClick'");
    // castView casts to the field's type, here the rounded image view, so the layout element with
    // this id must be of that type or bind fails.
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // Both click listeners call the single OnClick with the clicked view, and the debouncing
    // wrapper filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_program_name, "field 'tvProgramName'");
    target.tvProgramName = finder.castView(view, R.id.tv_program_name, "field 'tvProgramName'");
    view = finder.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne'");
    target.tvTagOne = finder.castView(view, R.id.tv_tag_one, "field 'tvTagOne'");
    view = finder.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo'");
    target.tvTagTwo = finder.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'");
    view = finder.findRequiredView(source, R.id.tv_program_profile, "field 'tvProgramProfile'");
    target.tvProgramProfile = finder.castView(view, R.id.tv_program_profile, "field 'tvProgramProfile'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'OnClick'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    target.tvConfirmTime = finder.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'");
    view = finder.findRequiredView(source, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    target.tvConfirmPosition = finder.castView(view, R.id.tv_confirm_position, "field 'tvConfirmPosition'");
    view = finder.findRequiredView(source, R.id.ll_receive, "field 'llReceive'");
    target.llReceive = finder.castView(view, R.id.ll_receive, "field 'llReceive'");
    view = finder.findRequiredView(source, R.id.fl_common, "field 'flCommon'");
    target.flCommon = finder.castView(view, R.id.fl_common, "field 'flCommon'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all thirteen fields lets the fragment drop its view references once its view is
    // destroyed.
    target.tvOrdingTime = null;
    target.tvGuideMoney = null;
    target.ivAvatar = null;
    target.tvProgramName = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvProgramProfile = null;
    target.tvStatus = null;
    target.ivComment = null;
    target.tvConfirmTime = null;
    target.tvConfirmPosition = null;
    target.llReceive = null;
    target.flCommon = null;
  }
}
