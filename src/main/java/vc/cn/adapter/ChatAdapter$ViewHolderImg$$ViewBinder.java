/*
 * Wires a ViewHolderImg's chatImg field to the chat_img view of a row during bind, and sets it
 * back to null on unbind so the holder drops that view.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import vc.cn.R;

public class ChatAdapter$ViewHolderImg$$ViewBinder<T extends ChatAdapter.ViewHolderImg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_img, "field 'chatImg'");
    target.chatImg = finder.castView(view, R.id.chat_img, "field 'chatImg'");
  }

  @Override public void unbind(T target) {
    target.chatImg = null;
  }
}
