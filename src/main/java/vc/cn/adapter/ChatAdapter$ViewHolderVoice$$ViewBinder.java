/*
 * Connects the five views a ViewHolderVoice uses for a voice message: the clickable block, the
 * length label and three icon frames. bind resolves each id as a required view and casts it to the
 * field's type, and unbind clears the same five fields.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class ChatAdapter$ViewHolderVoice$$ViewBinder<T extends ChatAdapter.ViewHolderVoice> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voice_img_block, "field 'voiceImgBlock'");
    target.voiceImgBlock = finder.castView(view, R.id.voice_img_block, "field 'voiceImgBlock'");
    view = finder.findRequiredView(source, R.id.voice_num, "field 'voiceNum'");
    target.voiceNum = finder.castView(view, R.id.voice_num, "field 'voiceNum'");
    // These three icons are the frames that ChatAdapter cycles through while a clip plays, with
    // one of them visible at a time.
    view = finder.findRequiredView(source, R.id.right_voice_img, "field 'rightVoiceImg'");
    target.rightVoiceImg = finder.castView(view, R.id.right_voice_img, "field 'rightVoiceImg'");
    view = finder.findRequiredView(source, R.id.right_voice_img1, "field 'rightVoiceImg1'");
    target.rightVoiceImg1 = finder.castView(view, R.id.right_voice_img1, "field 'rightVoiceImg1'");
    view = finder.findRequiredView(source, R.id.right_voice_img2, "field 'rightVoiceImg2'");
    target.rightVoiceImg2 = finder.castView(view, R.id.right_voice_img2, "field 'rightVoiceImg2'");
  }

  @Override public void unbind(T target) {
    target.voiceImgBlock = null;
    target.voiceNum = null;
    target.rightVoiceImg = null;
    target.rightVoiceImg1 = null;
    target.rightVoiceImg2 = null;
  }
}
