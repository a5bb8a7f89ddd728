/*
 * Backs a single-choice list of industry name tags in which one tag can be highlighted and tapping
 * it again clears the highlight. addAll replaces the names and the display mode, and getView draws
 * each row through a ViewHolder cached in the row's tag. updateIndustryPosition and reset change
 * the shared selection state, currrentPosition and isSameClick, and then redraw every row. A tag
 * gets the blue fill and white text only when it is the current position and isSameClick is false.
 */
package vc.cn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.LinkedList;
import java.util.List;

import vc.cn.R;

/**
 * 行业筛选适配器
 */
public class IndustryAdapter extends BaseAdapter {
    /**
     * When false, getCount reports a fixed eight rows whatever the list holds, and rows past the
     * list's end get empty text from getItem.
     */
    private boolean useItems = true;
    List<String> infos;
    private LayoutInflater inflater;
    /**
     * Selected row index; -1 means none, so no row matches it in getView.
     */
    private int currrentPosition = -1;
    private boolean isSameClick = false;


    public IndustryAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.infos = new LinkedList<String>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until addAll is called again.
     */
    public void addAll(List<String> infos, boolean useItems) {
        this.useItems = useItems;
        this.infos.clear();
        this.infos.addAll(infos);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return !useItems ? 8 : (infos != null ? infos.size() : 0);
    }

    @Override
    public String getItem(int position) {
        // Returns an empty string for a position at or past the list size, e.g. position 5 with
        // three names in fixed-count mode, so getView gets text to show instead of an exception.
        return (infos != null && infos.size() > position && infos.size() > 0) ? infos.get(position) : "";
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.search_filter_tags, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        String str = getItem(position);
        try {
            if (str != null) {
                viewHolder.tvName.setText(str);
                if (currrentPosition == position) {
                    if (isSameClick) {
                        viewHolder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.ctcolor_gray_e));
                        viewHolder.tvName.setBackgroundResource(R.drawable.shape_white_stroke);
                    } else {
                        viewHolder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.white));
                        viewHolder.tvName.setBackgroundResource(R.drawable.shape_blue_solid);
                    }
                } else {
                    viewHolder.tvName.setTextColor(viewGroup.getContext().getResources().getColor(R.color.ctcolor_gray_e));
                    viewHolder.tvName.setBackgroundResource(R.drawable.shape_white_stroke);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 如果与上一次的position一样,那么isSameClick就反过来
     * 如果与上一次的position不一样,那么值就为false
     */
    public boolean updateIndustryPosition(int position) {
        // Example: tapping 3 and then 3 again sets isSameClick to true, draws row 3 unselected and
        // returns true; a third tap on 3 returns false and highlights it again; tapping 5 at any
        // point returns false.
        if (this.currrentPosition == position) {
            this.isSameClick = !isSameClick ? true : false;
        } else {
            this.isSameClick = false;
        }
        this.currrentPosition = position;
        notifyDataSetChanged();
        return isSameClick;
    }

    public void reset() {
        this.currrentPosition = -1;
        this.isSameClick = false;
        notifyDataSetChanged();
    }

}
