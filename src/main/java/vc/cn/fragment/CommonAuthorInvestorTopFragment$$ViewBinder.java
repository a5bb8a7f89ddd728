/*
 * Connects the seven view fields of CommonAuthorInvestorTopFragment to views in an inflated
 * layout, then clears them again. bind looks up each id in source through the finder, which fails
 * on a missing id and reports the field description it was given, and then casts the view to the
 * field's type. unbind sets every field back to null.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class CommonAuthorInvestorTopFragment$$ViewBinder<T extends CommonAuthorInvestorTopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.iv_fastblur, "field 'ivFastblur'");
    target.ivFastblur = finder.castView(view, R.id.iv_fastblur, "field 'ivFastblur'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_shadow, "field 'tvShadow'");
    target.tvShadow = finder.castView(view, R.id.tv_shadow, "field 'tvShadow'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
  }

  /**
   * Leaves all seven fields null, and the fragment reaches this through ButterKnife.unbind in
   * onDestroyView, so image callbacks that finish later find null fields.
   */
  @Override public void unbind(T target) {
    target.avatar = null;
    target.ivFastblur = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvPlace = null;
    target.tvShadow = null;
    target.llBg = null;
  }
}
