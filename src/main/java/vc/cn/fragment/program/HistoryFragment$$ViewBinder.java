/*
 * Fills HistoryFragment's five view fields from the inflated layout, throwing if a required id is
 * missing, and makes the ll_strench_history row call the fragment's OnClick on tap. unbind sets
 * every field back to null. ButterKnife.unbind in onDestroyView reaches it, so the fragment must
 * not use these fields after that.
 */
package vc.cn.fragment.program;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;
import vc.cn.view.MyListView;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // castView checks the found view against the MyListView field type.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ll_strench_history, "field 'llStrenchHistory' and method 'OnClick'");
    target.llStrenchHistory = finder.castView(view, R.id.ll_strench_history, "field 'llStrenchHistory'");
    // The listener goes on the expand row, the view most recently looked up; the debouncing
    // listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.history_button, "field 'historyButton'");
    target.historyButton = finder.castView(view, R.id.history_button, "field 'historyButton'");
  }

  @Override public void unbind(T target) {
    target.tvType = null;
    target.listview = null;
    target.llStrenchHistory = null;
    target.llHistory = null;
    target.historyButton = null;
  }
}
