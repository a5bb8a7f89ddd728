/*
 * Feeds rows of plain strings to a SearchActivity screen and tracks which row is selected. addAll
 * replaces the data and sets showAll. updateLocationPosition and reset change the selection state
 * and redraw. getView paints each row in the selected or the default style according to that
 * state.
 */
package vc.cn.adapter;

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
import vc.cn.activity.SearchActivity;

public class LocationAdapter extends BaseAdapter {
    /**
     * Package-private backing list; addAll clears and refills it in place rather than replacing
     * it.
     */
    List<String> infos;

    private SearchActivity activity;
    private LayoutInflater inflater;

    /**
     * While showAll is true the count follows the data. When it is false the count is fixed at 4.
     */
    private boolean showAll = true;

    /**
     * -1 means no row is selected; reset returns to this value.
     */
    private int currrentPosition = -1;

    /**
     * Set when the selected row is clicked again in a row, which paints it in the default style as
     * if deselected.
     */
    private boolean isSameClick = false;

    public LocationAdapter(SearchActivity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        infos = new LinkedList<String>();
    }

    public void addAll(List<String> data, boolean showAll) {
        this.showAll = showAll;
        infos.clear();
        infos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        if (infos != null) {
            // Any position at or past the data size returns an empty string. With showAll false
            // the count is 4 whatever the data size, so with 2 strings, positions 2 and 3 show "".
            if (infos.size() > position && infos.size() > 0) {
                return infos.get(position);
            }
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        if (showAll) {
            if (infos != null) {
                return infos.size();
            } else return 0;
        } else {
            return 4;
        }
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder = null;
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.search_filter_tags, parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        String item = getItem(position);
        if (item != null) {
            try {
                holder.tvName.setText(item);
                // Only the row at currrentPosition can be highlighted. It gets white text on the
                // blue filled shape unless isSameClick is set, in which case it uses the gray
                // stroke style like every other row.
                if (currrentPosition == position) {
                    if (isSameClick) {
                        holder.tvName.setTextColor(parent.getContext().getResources().getColor(R.color.ctcolor_gray_e));
                        holder.tvName.setBackgroundResource((R.drawable.shape_white_stroke));
                    } else {
                        holder.tvName.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                        holder.tvName.setBackgroundResource((R.drawable.shape_blue_solid));
                    }
                } else {
                    holder.tvName.setTextColor(parent.getContext().getResources().getColor(R.color.ctcolor_gray_e));
                    holder.tvName.setBackgroundResource((R.drawable.shape_white_stroke));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return contentView;
    }

    /**
     * 刷新当前点击区域的位置
     */
    public boolean updateLocationPosition(int position) {
        // Example: clicking row 3 with nothing selected leaves isSameClick false, so row 3 is
        // highlighted. Clicking 3 again flips it to true and row 3 shows as unselected; a third
        // click flips it back. Clicking a different row always resets it to false. The return
        // value tells the caller whether this click deselected the row.
        if (currrentPosition == position) {
            isSameClick = !isSameClick;
        } else {
            isSameClick = false;
        }
        currrentPosition = position;
        notifyDataSetChanged();
        return isSameClick;
    }

    /**
     * 还原为未点击状态
     */
    public void reset() {
        currrentPosition = -1;
        isSameClick = false;
        notifyDataSetChanged();
    }

    /**
     * Static holder, so it keeps no reference to the adapter; ButterKnife.bind fills tvName from
     * the row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
