/*
 * Connects FollowAcitivty's search field, sorted list, letter overlay, side bar, badge,
 * empty-state views and two click areas to their ids, and nulls the fields again in unbind. The
 * search row serves as both a field and a click target: its click calls the no-argument onClick.
 * The follow-news row calls onClick(View), which switches on the view's id. Every lookup is
 * required, so a layout missing any of these ids makes bind fail. Both listeners are debouncing,
 * so a second tap in quick succession is ignored.
 */
package vc.cn.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;
import vc.cn.view.sort.ClearEditText;
import vc.cn.view.sort.SideBar;

public class FollowAcitivty$$ViewBinder<T extends vc.cn.activity.FollowAcitivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'mClearEditText'");
    target.mClearEditText = finder.castView(view, R.id.filter_edit, "field 'mClearEditText'");
    view = finder.findRequiredView(source, R.id.sortListView, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.sortListView, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidebar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.tv_concern_count, "field 'tv_concern_count'");
    target.tv_concern_count = finder.castView(view, R.id.tv_concern_count, "field 'tv_concern_count'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.tv_empty_content, "field 'tv_empty_content'");
    target.tv_empty_content = finder.castView(view, R.id.tv_empty_content, "field 'tv_empty_content'");
    // The description names both the field and the method, so an error from this lookup reports
    // both uses.
    view = finder.findRequiredView(source, R.id.ll_search_view, "field 'llSearchView' and method 'onClick'");
    target.llSearchView = finder.castView(view, R.id.ll_search_view, "field 'llSearchView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // No field is kept for this view because it serves only as a click source. That is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_news_concern, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The click listeners stay attached to their views.
    target.mClearEditText = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.tv_concern_count = null;
    target.rl_empty = null;
    target.fl_content = null;
    target.tv_empty_content = null;
    target.llSearchView = null;
  }
}
