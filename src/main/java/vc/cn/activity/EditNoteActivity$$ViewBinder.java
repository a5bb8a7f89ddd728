/*
 * Binds EditNoteActivity's three rating bars and note field from source by id, and routes save
 * clicks through a debouncing listener to target.onClick; unbind clears the four fields. Each view
 * is required, so bind fails with a message naming the field when its id has no view.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.techery.properratingbar.ProperRatingBar;

import vc.cn.R;

public class EditNoteActivity$$ViewBinder<T extends EditNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Uses the same ids as the comment screen's binder, here mapped to ratingBarProduct,
    // ratingBarTeam and ratingBarMarket.
    view = finder.findRequiredView(source, R.id.rating_bar_product, "field 'ratingBarProduct'");
    target.ratingBarProduct = finder.castView(view, R.id.rating_bar_product, "field 'ratingBarProduct'");
    view = finder.findRequiredView(source, R.id.rating_bar_team, "field 'ratingBarTeam'");
    target.ratingBarTeam = finder.castView(view, R.id.rating_bar_team, "field 'ratingBarTeam'");
    view = finder.findRequiredView(source, R.id.rating_bar_market, "field 'ratingBarMarket'");
    target.ratingBarMarket = finder.castView(view, R.id.rating_bar_market, "field 'ratingBarMarket'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    // Quick repeat taps are filtered out before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ratingBarProduct = null;
    target.ratingBarTeam = null;
    target.ratingBarMarket = null;
    target.etNote = null;
  }
}
