/*
 * Finds the mine_single_meeting view in source, casts it to PullToRefreshListView and stores it in
 * mine_single_meeting_list; findRequiredView fails if the view is missing. unbind sets the field
 * back to null.
 */
package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class MineSingleMeetingActivity$$ViewBinder<T extends MineSingleMeetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_single_meeting, "field 'mine_single_meeting_list'");
    target.mine_single_meeting_list = (PullToRefreshListView) finder.castView(view, R.id.mine_single_meeting, "field 'mine_single_meeting_list'");
  }

  @Override public void unbind(T target) {
    target.mine_single_meeting_list = null;
  }
}
