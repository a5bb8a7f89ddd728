/*
 * Binds the comment editor's five views from the layout onto the activity's fields: the text
 * field, the remaining-length counter, the save and publish buttons, and the notice text. Unbind
 * nulls all five fields.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class MineCommentRemarkActivity$$ViewBinder<T extends MineCommentRemarkActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails and names the quoted field if its id is missing from the layout.
     * castView then converts the view to the type of the field that receives it.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_edit_mine_comment, "field 'etEditMineComment'");
        target.etEditMineComment = finder.castView(view, R.id.et_edit_mine_comment, "field 'etEditMineComment'");
        view = finder.findRequiredView(source, R.id.tv_num_length, "field 'tvNumLength'");
        target.tvNumLength = finder.castView(view, R.id.tv_num_length, "field 'tvNumLength'");
        view = finder.findRequiredView(source, R.id.send_comment_save_msg, "field 'sendCommentSaveMsg'");
        target.sendCommentSaveMsg = finder.castView(view, R.id.send_comment_save_msg, "field 'sendCommentSaveMsg'");
        view = finder.findRequiredView(source, R.id.send_comment_publish_msg, "field 'sendCommentPublicMsg'");
        target.sendCommentPublicMsg = finder.castView(view, R.id.send_comment_publish_msg, "field 'sendCommentPublicMsg'");
        view = finder.findRequiredView(source, R.id.tv_comment_notice, "field 'tvCommentNotice'");
        target.tvCommentNotice = finder.castView(view, R.id.tv_comment_notice, "field 'tvCommentNotice'");
    }

    /**
     * Clearing every bound field releases the view references after unbind, so the binder holds no
     * views of a finished activity.
     */
    @Override public void unbind(T target) {
        target.etEditMineComment = null;
        target.tvNumLength = null;
        target.sendCommentSaveMsg = null;
        target.sendCommentPublicMsg = null;
        target.tvCommentNotice = null;
    }
}
