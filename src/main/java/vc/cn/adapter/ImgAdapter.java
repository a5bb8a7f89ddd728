/*
 * Provides image pages from a list of URLs to an AutoScrollViewPager, and opens a second pager
 * when an image is tapped. A tap makes mParent visible and gives scale_viewpager a ScaleAdpater
 * over the same list, starting at currentPosition. Page changes in that pager are mirrored back
 * onto the first pager. The tap handler has no position of its own, so the caller has to keep
 * currentPosition up to date through setCurrentPosition.
 */
package vc.cn.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import java.util.List;

import vc.cn.R;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;
import vc.cn.view.autoscrollviewpager.RecyclingPagerAdapter;

public class ImgAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

    private Context context;
    private List<String> data;
    /**
     * Set to false only in the constructor, so getCount returns size rather than
     * Integer.MAX_VALUE.
     */
    private boolean isInfiniteLoop;
    /**
     * Taken once in the constructor, so later changes to the list's length do not change getCount.
     */
    private int size;
    private int currentPosition;
    private ImageView mBg;
    private FrameLayout mParent;
    private ViewPager scale_viewpager;
    private AutoScrollViewPager viewpager;
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    public ImgAdapter(Context context, List<String> data, ImageView mBg, FrameLayout mParent, ViewPager scale_viewpager, AutoScrollViewPager viewpager) {
        this.context = context;
        this.mBg = mBg;
        this.mParent = mParent;
        this.scale_viewpager = scale_viewpager;
        this.viewpager = viewpager;
        this.isInfiniteLoop = false;
        this.data = data;
        this.size = data.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.viewpager_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.image);
            // The adapter itself handles clicks on every image, so a click does not know which
            // page was tapped and relies on currentPosition.
            holder.imageView.setOnClickListener(this);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // With looping off, position runs from 0 to size-1, so data.get(position) stays in range
        // while the list keeps its original length.
        if (data != null && data.size() > 0) {
            AmayaImageLoader.getInstance().displayImage(
                    data.get(position), holder.imageView, UIUtil.getDIO(R.drawable.mdefault2));
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        mParent.setVisibility(View.VISIBLE);
        // Each tap creates a new ScaleAdpater and page-change listener, replacing the previous
        // ones.
        ScaleAdpater mAdpater = new ScaleAdpater(context, data, mBg, mParent, currentPosition);
        scale_viewpager.setAdapter(mAdpater);
        scale_viewpager.setCurrentItem(currentPosition);
        scale_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the first pager on the same page as the image selected in the second
                // pager.
                viewpager.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    class ViewHolder {
        ImageView imageView;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }


    public void setCurrentPosition(int mPosition) {
        this.currentPosition = mPosition;
    }
}
