/*
 * Finds the required GridView under R.id.gridview in the source view, casts it and assigns it to
 * the fragment's gridview field. unbind sets that field back to null.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import vc.cn.R;

public class MeetingTimeFragment$$ViewBinder<T extends MeetingTimeFragment>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = ((GridView)finder.castView(view, R.id.gridview, "field 'gridview'"));
  }

  public void unbind(T target)
  {
    target.gridview = null;
  }
}
