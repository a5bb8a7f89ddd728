/*
 * Binds a ViewHolderText's chatText field to the chat_text view of a row and sets it back to null
 * on unbind; a row without that id fails the required lookup.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class ChatAdapter$ViewHolderText$$ViewBinder<T extends ChatAdapter.ViewHolderText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_text, "field 'chatText'");
    target.chatText = finder.castView(view, R.id.chat_text, "field 'chatText'");
  }

  @Override public void unbind(T target) {
    target.chatText = null;
  }
}
