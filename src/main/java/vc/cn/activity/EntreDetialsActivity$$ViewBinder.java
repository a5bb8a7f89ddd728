/*
 * Connects the entrepreneur detail screen's views to the activity: three personal text fields, the
 * startup's name, pitch, creation date and three counts, and two rounded avatar images. unbind
 * nulls all eleven fields.
 */
package vc.cn.activity;

import android.view.View;

import vc.cn.R;

public class EntreDetialsActivity$$ViewBinder<T extends vc.cn.activity.EntreDetialsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout missing any of the eleven ids stops binding with an
     * error naming the field from the quoted text. Each cast assumes the layout's view types match
     * TextView or RoundedImageView.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_entre_name, "field 'tv_entre_name'");
        target.tv_entre_name = finder.castView(view, R.id.tv_entre_name, "field 'tv_entre_name'");
        view = finder.findRequiredView(source, R.id.tv_entre_title, "field 'tv_entre_title'");
        target.tv_entre_title = finder.castView(view, R.id.tv_entre_title, "field 'tv_entre_title'");
        view = finder.findRequiredView(source, R.id.tv_my_introduce, "field 'tv_my_introduce'");
        target.tv_my_introduce = finder.castView(view, R.id.tv_my_introduce, "field 'tv_my_introduce'");
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tv_app_name'");
        target.tv_app_name = finder.castView(view, R.id.tv_app_name, "field 'tv_app_name'");
        view = finder.findRequiredView(source, R.id.tv_app_pitch, "field 'tv_app_pitch'");
        target.tv_app_pitch = finder.castView(view, R.id.tv_app_pitch, "field 'tv_app_pitch'");
        view = finder.findRequiredView(source, R.id.tv_meeting_count, "field 'tv_meeting_count'");
        target.tv_meeting_count = finder.castView(view, R.id.tv_meeting_count, "field 'tv_meeting_count'");
        view = finder.findRequiredView(source, R.id.tv_concern_count, "field 'tv_concern_count'");
        target.tv_concern_count = finder.castView(view, R.id.tv_concern_count, "field 'tv_concern_count'");
        view = finder.findRequiredView(source, R.id.tv_navigate_count, "field 'tv_navigate_count'");
        target.tv_navigate_count = finder.castView(view, R.id.tv_navigate_count, "field 'tv_navigate_count'");
        view = finder.findRequiredView(source, R.id.created_at, "field 'created_at'");
        target.created_at = finder.castView(view, R.id.created_at, "field 'created_at'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
        target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
        view = finder.findRequiredView(source, R.id.iv_startup_avatar, "field 'iv_startup_avatar'");
        target.iv_startup_avatar = finder.castView(view, R.id.iv_startup_avatar, "field 'iv_startup_avatar'");
    }

    /**
     * Releases the activity's references to the bound views; reading any of these fields
     * afterwards yields null.
     */
    @Override public void unbind(T target) {
        target.tv_entre_name = null;
        target.tv_entre_title = null;
        target.tv_my_introduce = null;
        target.tv_app_name = null;
        target.tv_app_pitch = null;
        target.tv_meeting_count = null;
        target.tv_concern_count = null;
        target.tv_navigate_count = null;
        target.created_at = null;
        target.iv_avatar = null;
        target.iv_startup_avatar = null;
    }
}
