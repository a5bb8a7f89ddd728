/*
 * ButterKnife binder for CustomDialog: bind() stores the loading text and its container from the
 * inflated view in the dialog's fields, throwing if either id is missing, and unbind() clears
 * both.
 */
package vc.cn.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class CustomDialog$$ViewBinder<T extends CustomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_text, "field 'loadingText'");
    target.loadingText = finder.castView(view, R.id.loading_text, "field 'loadingText'");
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = finder.castView(view, R.id.rl_loading, "field 'rlLoading'");
  }

  @Override public void unbind(T target) {
    target.loadingText = null;
    target.rlLoading = null;
  }
}
