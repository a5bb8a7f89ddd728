/*
 * Connects an EditCommentActivity's views to its fields and its save button for ButterKnife. bind
 * looks up each required view by id in source, casts it into the matching target field, and routes
 * save clicks through a debouncing listener to target.onClick. unbind clears those fields again.
 * bind must run after the layout holding these ids is set, because each lookup here is required
 * and fails when its view is absent.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.techery.properratingbar.ProperRatingBar;

import vc.cn.R;

public class EditCommentActivity$$ViewBinder<T extends EditCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and only appears in the error raised when no view
    // with this id is found.
    view = finder.findRequiredView(source, R.id.tv_rating_first, "field 'tv_rating_first'");
    target.tv_rating_first = finder.castView(view, R.id.tv_rating_first, "field 'tv_rating_first'");
    view = finder.findRequiredView(source, R.id.tv_rating_second, "field 'tv_rating_second'");
    target.tv_rating_second = finder.castView(view, R.id.tv_rating_second, "field 'tv_rating_second'");
    view = finder.findRequiredView(source, R.id.tv_rating_third, "field 'tv_rating_third'");
    target.tv_rating_third = finder.castView(view, R.id.tv_rating_third, "field 'tv_rating_third'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    // Field names differ from the ids: rating_bar_product feeds ratingBarProfressional,
    // rating_bar_team feeds ratingBarHelp and rating_bar_market feeds ratingBarEfficiency, so
    // renaming either side must keep this mapping.
    view = finder.findRequiredView(source, R.id.rating_bar_product, "field 'ratingBarProfressional'");
    target.ratingBarProfressional = finder.castView(view, R.id.rating_bar_product, "field 'ratingBarProfressional'");
    view = finder.findRequiredView(source, R.id.rating_bar_team, "field 'ratingBarHelp'");
    target.ratingBarHelp = finder.castView(view, R.id.rating_bar_team, "field 'ratingBarHelp'");
    view = finder.findRequiredView(source, R.id.rating_bar_market, "field 'ratingBarEfficiency'");
    target.ratingBarEfficiency = finder.castView(view, R.id.rating_bar_market, "field 'ratingBarEfficiency'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // The debouncing listener filters out quick repeat clicks, so a double tap on save reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the bound fields are nulled; the listener set on the save button stays attached to that
    // view.
    target.tv_rating_first = null;
    target.tv_rating_second = null;
    target.tv_rating_third = null;
    target.etNote = null;
    target.ratingBarProfressional = null;
    target.ratingBarHelp = null;
    target.ratingBarEfficiency = null;
  }
}
