/*
 * Fills the six view fields of StayCommentAdapter.Viewholder from a comment row by resource id and
 * clears them again in unbind; the ids must match the @Bind declarations on that holder.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class StayCommentAdapter$Viewholder$$ViewBinder<T extends StayCommentAdapter.Viewholder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each required lookup fails with an error naming the quoted field when the id is missing from
     * the row, and castView fails the same way when the view's type differs, so a layout change
     * surfaces here rather than as a null later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");

        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");

        view = (View) finder
                .findRequiredView(source, R.id.tv_type_profile, "field 'tvTypeProfile'");
        target.tvTypeProfile = (TextView) finder.castView(view, R.id.tv_type_profile, "field 'tvTypeProfile'");

        view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");

        view = (View) finder
                .findRequiredView(source, R.id.tv_ording_status, "field 'tvOrdingStatus'");
        target.tvOrdingStatus = (TextView) finder.castView(view, R.id.tv_ording_status, "field 'tvOrdingStatus'");

        view = (View) finder.findRequiredView(source, R.id.tv_ording_time, "field 'tvOrdingTime'");
        target.tvOrdingTime = (TextView) finder.castView(view, R.id.tv_ording_time, "field 'tvOrdingTime'");
    }

    /**
     * Drops all six view references that bind set.
     */
    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTypeProfile = null;
        target.tvAmount = null;
        target.tvOrdingStatus = null;
        target.tvOrdingTime = null;
    }
}
