/*
 * Pages through a fixed list of views that already exist. Each page's key object is the view
 * itself: instantiateItem adds the view to the pager and returns it, and destroyItem removes it
 * again.
 */
package vc.cn.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 一组固定的页面 View（引导页、合投须知）。
 */
public class ViewPaperAdapter extends PagerAdapter {

    /**
     * The list is kept as passed in, not copied, and the page count follows its current size.
     */
    private ArrayList<View> views;

    public ViewPaperAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Comparing by identity is correct because instantiateItem returns the page view itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can be added only while it has no parent. It is removed in destroyItem, so a page
        // can be added again later.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
