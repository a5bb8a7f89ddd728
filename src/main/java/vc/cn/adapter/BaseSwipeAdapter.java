package vc.cn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.view.SwipeAdapterInterface;

/**
 * Adapter for rows holding a SwipeLayout (id getSwipeLayoutResourceId). A new row is made by
 * generateView and createViewHolder; every bind goes through fillValues. The row's SwipeLayout
 * carries the holder as its tag and the row position under R.id.item_swipe_position, which the
 * swipe listeners read.
 */
public abstract class BaseSwipeAdapter<T, VH> extends BaseAdapter implements SwipeAdapterInterface {
    protected List<T> mItems;

    public BaseSwipeAdapter(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
    }

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, VH holder);

    public abstract VH createViewHolder(View view);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = generateView(position, parent);
        }
        View swipe = row.findViewById(getSwipeLayoutResourceId(position));
        View tagged = swipe != null ? swipe : row;
        VH holder = (VH) tagged.getTag();
        if (holder == null) {
            holder = createViewHolder(row);
            tagged.setTag(holder);
        }
        tagged.setTag(R.id.item_swipe_position, position);
        fillValues(position, holder);
        return row;
    }

    @Override
    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    /**
     * isClean true replaces the items, false appends.
     */
    public void addAll(List<T> items, boolean isClean) {
        if (isClean) {
            mItems.clear();
        }
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }
}
