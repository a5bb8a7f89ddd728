/*
 * Binds the ten view fields of a MineStartUpAdapter.ViewHolder to the views inside one startup
 * row, and clears them again. ButterKnife.bind, called from the holder's constructor, ends up in
 * bind here. Each field is first looked up by id as a required view and then cast to its declared
 * type. A row layout without one of these ids makes binding fail, and the quoted field name
 * appears in the message.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class MineStartUpAdapter$ViewHolder$$ViewBinder<T extends MineStartUpAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view given to ButterKnife.bind. The shared local view holds the result of
   * each lookup only until the cast on the next line.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_startup_status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.item_startup_status, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.item_startup_icon, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.item_startup_icon, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.trash, "field 'trash'");
    target.trash = finder.castView(view, R.id.trash, "field 'trash'");
    view = finder.findRequiredView(source, R.id.item_startup_name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.item_startup_name, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.item_startup_desc, "field 'descView'");
    target.descView = finder.castView(view, R.id.item_startup_desc, "field 'descView'");
    view = finder.findRequiredView(source, R.id.item_startup_team, "field 'teamView'");
    target.teamView = finder.castView(view, R.id.item_startup_team, "field 'teamView'");
    view = finder.findRequiredView(source, R.id.meet_counts, "field 'meetCounts'");
    target.meetCounts = finder.castView(view, R.id.meet_counts, "field 'meetCounts'");
    view = finder.findRequiredView(source, R.id.collection_counts, "field 'collectionCounts'");
    target.collectionCounts = finder.castView(view, R.id.collection_counts, "field 'collectionCounts'");
    view = finder.findRequiredView(source, R.id.brows_counts, "field 'browsCounts'");
    target.browsCounts = finder.castView(view, R.id.brows_counts, "field 'browsCounts'");
    view = finder.findRequiredView(source, R.id.item_startup_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.item_startup_time, "field 'timeView'");
  }

  /**
   * Nulls exactly the fields that bind set, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.statusView = null;
    target.imgView = null;
    target.trash = null;
    target.nameView = null;
    target.descView = null;
    target.teamView = null;
    target.meetCounts = null;
    target.collectionCounts = null;
    target.browsCounts = null;
    target.timeView = null;
  }
}
