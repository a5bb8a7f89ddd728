/*
 * Pages over a list of drawable resource ids as an endlessly repeating image carousel: getCount
 * reports a fixed 500 pages and instantiateItem maps each page onto the list by remainder. Every
 * page is a new ImageView added to the container and used as its own key. getItemPosition answers
 * POSITION_NONE, so each notifyDataSetChanged rebuilds all pages from the current list.
 */
package vc.cn.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.util.UIUtil;

public class AmayaPhotoPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Integer> mImageList = new ArrayList<Integer>();

    public AmayaPhotoPagerAdapter(Context context) {
        this.context = context;
        mImageList = new ArrayList<Integer>();
        final BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        decodingOptions.outWidth = UIUtil.amayaWidth;
        decodingOptions.inSampleSize = 200;
        dio = new DisplayImageOptions.Builder()
                .decodingOptions(decodingOptions)
                .showImageOnLoading(R.drawable.default_bg_1)
                .showImageOnFail(R.drawable.default_bg_1)
                .build();
    }

    private final DisplayImageOptions dio;

    /**
     * Appends the ids and asks the pager to rebuild its pages.
     */
    public void addAll2(boolean self, List<Integer> lists) {

            mImageList.addAll(lists);

        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so pages already built keep their images until the next
     * notify.
     */
    public void clear() {
        mImageList.clear();
    }

    @Override
    public int getCount() {
        // The count does not depend on the list size; with 3 images, page 499 shows index 499 % 3
        // = 1.
        return 500;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        // With 3 images, page 4 shows index 1. An empty list leaves the page blank until the
        // list is filled and the pages are rebuilt.
        if (!mImageList.isEmpty()) {
            Integer resourcesInt = mImageList.get(position % mImageList.size());
            view.setImageResource(resourcesInt);
        }
        view.setTag(position);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    /**
     * position is an index into the image list, not a pager page; an index out of range throws
     * from List.remove.
     */
    public void remove(int position) {
        mImageList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
    }

}
