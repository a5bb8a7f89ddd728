/*
 * Connects a KeepHandleFragment to its layout. It finds the views with ids mine_invite and
 * ll_loading in source, casts them to PullToRefreshListView and LinearLayout, and stores them in
 * the matching fields. findRequiredView fails if either id is absent, and unbind sets both fields
 * to null.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vc.cn.R;

public class KeepHandleFragment$$ViewBinder<T extends KeepHandleFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.mine_invite, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = ((PullToRefreshListView)finder.castView(view, R.id.mine_invite, "field 'mPullRefreshListView'"));
    View loadingView = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = ((LinearLayout)finder.castView(loadingView, R.id.ll_loading, "field 'llLoading'"));
  }

  public void unbind(T target)
  {
    target.mPullRefreshListView = null;
    target.llLoading = null;
  }
}
