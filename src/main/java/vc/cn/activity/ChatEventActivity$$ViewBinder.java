/*
 * Sets ChatEventActivity's listView and no_data fields from the chat_event_listview and no_data
 * views, failing if either id is missing. unbind nulls both fields.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import vc.cn.R;

public class ChatEventActivity$$ViewBinder<T extends ChatEventActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_event_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.chat_event_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'no_data'");
    target.no_data = finder.castView(view, R.id.no_data, "field 'no_data'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.no_data = null;
  }
}
