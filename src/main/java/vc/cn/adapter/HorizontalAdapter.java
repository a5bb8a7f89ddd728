/*
 * Shows each string item as one thumbnail in a horizontal list. The string is used as the image
 * address, and a placeholder drawable is shown while it loads.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import vc.cn.R;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

/**
 * 项目图片的横向列表，每项一张缩略图（图片地址）。
 */
public class HorizontalAdapter extends AmayaAdapter<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The whole inflated row is cast to ImageView below, so the root of horizontal_photo_item
        // must itself be an ImageView.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_photo_item, parent, false);
        }
        // This runs for recycled rows too, so a reused view is given the new address instead of
        // keeping the previous image.
        AmayaImageLoader.getInstance().displayImage(getItem(position), (ImageView) convertView, UIUtil.getDIO(R.drawable.none_prm));
        return convertView;
    }
}
