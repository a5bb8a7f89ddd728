/*
 * Looks up each of the ten row views of a startup list item by resource id, casts it to its widget
 * type and stores it in the matching ViewHolder field; unbind clears the same ten fields.
 * ButterKnife.bind(this, view) in the holder's constructor finds this class by its name and calls
 * bind, so these ids and field names must match the @Bind declarations on
 * StartUpAdapter.ViewHolder.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class StartUpAdapter$ViewHolder$$ViewBinder<T extends StartUpAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each step first asks the finder for a required view, which fails with an error naming the
     * quoted field if the id is absent from the row. It then casts the view, which fails the same
     * way when the layout declares a different type, so a layout change shows up here rather than
     * as a null later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.item_startup_status,
                "field 'statusView'");
        target.statusView = (ImageView) finder.castView(view, R.id.item_startup_status, "field 'statusView'");

        view = (View) finder.findRequiredView(source, R.id.item_startup_icon, "field 'imgView'");
        // The icon field is a RoundedImageView, so the layout must declare that class for
        // item_startup_icon or the cast fails.
        target.imgView = (RoundedImageView) finder.castView(view, R.id.item_startup_icon, "field 'imgView'");

        view = (View) finder.findRequiredView(source, R.id.trash, "field 'trash'");
        target.trash = (ImageView) finder.castView(view, R.id.trash, "field 'trash'");

        view = (View) finder
                .findRequiredView(source, R.id.item_startup_name, "field 'nameView'");
        target.nameView = (TextView) finder.castView(view, R.id.item_startup_name, "field 'nameView'");

        view = (View) finder
                .findRequiredView(source, R.id.item_startup_desc, "field 'descView'");
        target.descView = (TextView) finder.castView(view, R.id.item_startup_desc, "field 'descView'");

        view = (View) finder.findRequiredView(source, R.id.item_startup_team,
                "field 'teamView'");
        target.teamView = (TextView) finder.castView(view, R.id.item_startup_team, "field 'teamView'");

        view = (View) finder
                .findRequiredView(source, R.id.meet_counts, "field 'meetCounts'");
        target.meetCounts = (TextView) finder.castView(view, R.id.meet_counts, "field 'meetCounts'");

        view = (View) finder.findRequiredView(source, R.id.collection_counts,
                "field 'collectionCounts'");
        target.collectionCounts = (TextView) finder.castView(view, R.id.collection_counts,
                "field 'collectionCounts'");

        view = (View) finder.findRequiredView(source, R.id.brows_counts,
                "field 'browsCounts'");
        target.browsCounts = (TextView) finder.castView(view, R.id.brows_counts, "field 'browsCounts'");

        view = (View) finder.findRequiredView(source, R.id.item_startup_time, "field 'timeView'");
        target.timeView = (TextView) finder.castView(view, R.id.item_startup_time, "field 'timeView'");
    }

    /**
     * Nulls every field set in bind so the holder stops holding the row's views; bind must run
     * again before the fields are read.
     */
    @Override
    public void unbind(T target) {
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
