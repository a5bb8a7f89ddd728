/*
 * Connects the four widget fields of the evaluation row holder to views under the row root. bind
 * finds each required id and casts it to the field's type, and unbind sets all four fields back to
 * null.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class EvaluationsAdapter$ViewHolder$$ViewBinder<T extends EvaluationsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id, or a view of another class under it, stops binding with an error naming the
    // quoted field. evaluate_item must therefore keep all four ids with matching view types.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar_entrepreneur, "field 'ivAvatarEntrepreneur'");
    target.ivAvatarEntrepreneur = (RoundedImageView) finder.castView(view, R.id.iv_avatar_entrepreneur, "field 'ivAvatarEntrepreneur'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_entrepreneur, "field 'tvNameEntrepreneur'");
    target.tvNameEntrepreneur = (TextView) finder.castView(view, R.id.tv_name_entrepreneur, "field 'tvNameEntrepreneur'");
    view = (View) finder.findRequiredView(source, R.id.tv_time_entrepreneur, "field 'tvTimeEntrepreneur'");
    target.tvTimeEntrepreneur = (TextView) finder.castView(view, R.id.tv_time_entrepreneur, "field 'tvTimeEntrepreneur'");
    view = (View) finder.findRequiredView(source, R.id.tv_evaluate_desc, "field 'tvEvaluateDesc'");
    target.tvEvaluateDesc = (TextView) finder.castView(view, R.id.tv_evaluate_desc, "field 'tvEvaluateDesc'");
  }

  @Override public void unbind(T target) {
    target.ivAvatarEntrepreneur = null;
    target.tvNameEntrepreneur = null;
    target.tvTimeEntrepreneur = null;
    target.tvEvaluateDesc = null;
  }
}
