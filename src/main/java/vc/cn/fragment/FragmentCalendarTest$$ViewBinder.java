/*
 * Looks up the list, pull-to-refresh scroll view and calendar in the source by id, casts each view
 * to its field's type and assigns it to the target fragment. unbind sets the same three fields
 * back to null. findRequiredView fails, with the quoted field description in its message, when an
 * id is missing from the inflated layout.
 */
package vc.cn.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import vc.cn.R;
import vc.cn.view.MyListView;

public class FragmentCalendarTest$$ViewBinder<T extends vc.cn.fragment.FragmentCalendarTest> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'");
    target.pull_refresh_scrollview = finder.castView(view, R.id.pull_refresh_scrollview, "field 'pull_refresh_scrollview'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
    target.pull_refresh_scrollview = null;
    target.calendarView = null;
  }
}
