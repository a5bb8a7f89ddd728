/*
 * Pages through a list of image addresses as full-screen zoomable PhotoView pages, drawing each
 * image from the image loader's disk cache. Tapping any page hides the enclosing frame with a
 * fade-out and posts QuitImgScale on the default EventBus for any subscriber to react to. The page
 * count is the list size captured at construction, since the infinite-loop flag is set false and
 * is never changed here.
 */
package vc.cn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bm.library.PhotoView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.util.AmayaImageLoader;
import vc.cn.view.autoscrollviewpager.RecyclingPagerAdapter;

public class ScaleAdpater extends RecyclingPagerAdapter implements View.OnClickListener {

    /**
     * Fade animations whose 300 ms durations are set in the constructor.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);
    private Context context;
    private int currentPosition;
    private FrameLayout mParent;
    private boolean isInfiniteLoop;
    private int size;
    private List<String> data;
    private ImageView mBg;

    public ScaleAdpater(Context context,List<String> data,ImageView mbg,FrameLayout mParent,int currentPosition) {
        super();
        this.context = context;
        this.currentPosition = currentPosition;
        this.isInfiniteLoop=false;
        in.setDuration(300);
        out.setDuration(300);
        this.mParent=mParent;
        this.mBg=mbg;
        this.data=data;
        // Captured once, so items added to the list later are not paged.
        this.size=data.size();
    }
    @Override
    public View getView(int position, View view, ViewGroup container) {
        // A new PhotoView is built for every page, and the recycled view argument is ignored.
        PhotoView mPhotoView=new PhotoView(context);
        mPhotoView.setOnClickListener(this);
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        File file = AmayaImageLoader.getInstance().getDiskCache().get(data.get(position));
        // Without a cached file the page is left blank; a file that does not decode as a bitmap
        // shows mdefault instead.
        if (file != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap==null){
                mPhotoView.setImageResource(R.drawable.mdefault);
            }else{
                mPhotoView.setImageBitmap(bitmap);
            }
        }

        mPhotoView.enable();
        return mPhotoView;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }
    @Override
    public void onClick(View view) {
        mParent.setVisibility(View.GONE);
        mParent.startAnimation(out);
        try {
            // Any exception from posting is printed instead of propagating out of the click.
            EventBus.getDefault().post(new AmayaEvent.QuitImgScale());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
