/*
 * ListView adapter for SortModel rows, where each row shows the name and avatar.
 * getPositionForSection finds the first row with a given letter, so only that row shows the letter
 * header.
 */
package vc.cn.view.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import vc.cn.R;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

/**
 * A-Z list of followed people. The first row of each letter shows the letter above it.
 */
public class SortAdapter extends BaseAdapter {
    private List<SortModel> list;
    private final LayoutInflater inflater;

    public SortAdapter(Context context, List<SortModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<SortModel> list) {
        // Keeps the given list itself rather than a copy, then redraws.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.sort_list_item, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) view.findViewById(R.id.sort_catalog);
            holder.ivAvatar = (ImageView) view.findViewById(R.id.sort_avatar);
            holder.tvName = (TextView) view.findViewById(R.id.sort_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SortModel model = list.get(position);
        // 如果当前位置等于该分类首字母的第一次出现位置，则显示字母
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            // Each letter gets a single header only if its rows are adjacent, as after sorting by
            // PinyinComparator.
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        // Loads the avatar into the recycled ImageView with options built from the avatar
        // drawable.
        AmayaImageLoader.getInstance().displayImage(model.getAvatar(), holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
        return view;
    }

    /**
     * 根据分类的首字母获取其第一次出现的位置, or -1 when no row has that letter.
     */
    public int getPositionForSection(int section) {
        // Scans from the top, comparing the upper-cased first character with the section code
        // (e.g. 'B' is 66); getView calls it for every bound row.
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Kept in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvLetter;
        ImageView ivAvatar;
        TextView tvName;
    }
}
