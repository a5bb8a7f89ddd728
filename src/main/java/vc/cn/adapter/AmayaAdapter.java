package vc.cn.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List adapter over mItems; subclasses only draw rows in getView. Every change ends with
 * notifyDataSetChanged.
 */
public abstract class AmayaAdapter<T> extends BaseAdapter {
    protected List<T> mItems = new ArrayList<>();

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

    /**
     * The adapter's own list, not a copy.
     */
    public List<T> getItems() {
        return mItems;
    }

    /**
     * isClean true replaces the items, false appends. A null list only clears or does nothing.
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

    public void addAll(List<T> items) {
        addAll(items, false);
    }

    @SafeVarargs
    public final void addAll(T... items) {
        addAll(Arrays.asList(items), false);
    }

    /**
     * Replaces the items.
     */
    public void refreshList(List<T> items) {
        addAll(items, true);
    }

    public void remove(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
