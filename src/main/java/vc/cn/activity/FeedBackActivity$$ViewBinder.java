/*
 * Stores the feedback text box of FeedBackActivity's layout in etFeedback on bind and clears it on
 * unbind; the view is required, so binding fails if its id is absent.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import vc.cn.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
  }

  @Override public void unbind(T target) {
    target.etFeedback = null;
  }
}
