/*
 * Filled in by ButterKnife when FragmentMessage binds its view and cleared by unbind, so the two
 * fields are non-null only between those calls.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

/**
 * Binds the conversation list and its empty text in fragment_message.
 */
public class FragmentMessage$$ViewBinder<T extends FragmentMessage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the field's declared type, so a layout where lv_message is a different
    // widget fails here.
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.tv_message_empty, "field 'tvMessageEmpty'");
    target.tvMessageEmpty = finder.castView(view, R.id.tv_message_empty, "field 'tvMessageEmpty'");
  }

  @Override public void unbind(T target) {
    target.lvMessage = null;
    target.tvMessageEmpty = null;
  }
}
