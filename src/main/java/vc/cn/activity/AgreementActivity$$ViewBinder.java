/*
 * Connects the four views that AgreementActivity declares to the inflated layout. bind looks up
 * each id in source, casts it to the field's type and stores it on target, and unbind clears the
 * same four fields. The two methods must cover the same field set, so a field added to one needs
 * its matching line in the other.
 */
package vc.cn.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import vc.cn.R;

public class AgreementActivity$$ViewBinder<T extends vc.cn.activity.AgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has another type. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.fl_container_cadenlar, "field 'flContainerCadenlar'");
    target.flContainerCadenlar = (FrameLayout) finder.castView(view, R.id.fl_container_cadenlar, "field 'flContainerCadenlar'");
    view = finder.findRequiredView(source, R.id.fl_container_list, "field 'flContainerList'");
    target.flContainerList = (FrameLayout) finder.castView(view, R.id.fl_container_list, "field 'flContainerList'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.flContainerCadenlar = null;
    target.flContainerList = null;
    target.ivBack = null;
    target.toolbar = null;
  }
}
