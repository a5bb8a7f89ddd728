/*
 * Shows one selectable label for each string in its list and keeps the chosen labels in a map
 * shared with the PopFilterOther popup. The map is keyed by row position with the label text as
 * value. A click toggles that entry, restyles the label and pushes the whole map back through
 * updateMapsRound. Because every getView call inflates a fresh row, the selected look is rebuilt
 * from the map each time.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.view.PopFilterOther;

/**
 * des: 融资轮筛选adapter
 */
public class RoundFilterAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private LinkedList<String> infos;
    private boolean status = false;
    /**
     * Supplied by the caller and changed in place, so selections survive redraws and the popup
     * sees them.
     */
    private Map<Integer, String> maps;
    private PopFilterOther activity;


    public RoundFilterAdapter(PopFilterOther activity, Map<Integer, String> maps) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity.getContext());
        infos = new LinkedList<>();
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    /**
     * isRefresh true replaces the list and false appends: [A, B] followed by addAll([C], false)
     * gives [A, B, C]. Map keys are positions, so replacing the list leaves those positions
     * selected until clear is called.
     */
    public void addAll(List<String> data, boolean isRefresh) {

        if (isRefresh) {
            infos.clear();
        }

        infos.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // convertView is ignored, so each call starts from an unselected row, and the Boolean tag
        // set below records the state that the click handler toggles.
        View view = inflater.inflate(R.layout.industry_filter_tags, parent, false);
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);

        tv_name.setTag(false);


        String item = getItem(position);

        tv_name.setText(item);

        tv_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                TextView tv = (TextView) v;
                boolean tag = (Boolean) tv.getTag();

                // Clicking an unselected label at position 2 with text A stores 2 → A and
                // highlights it; clicking it again removes key 2 and restores the plain style.
                if (!tag) {
                    status = true;
                    tv.setTag(true);
                    maps.put(position, tv.getText().toString());
                    tv.setTextColor(parent.getContext().getResources().getColor(R.color.active_colors));
                    tv.setBackgroundResource(R.drawable.screen_selected);
                } else {
                    status = false;
                    tv.setTag(false);
                    maps.remove(position);
                    tv.setTextColor(parent.getContext().getResources().getColor(R.color.ctcolor_black_g));
                    tv.setBackgroundResource(R.drawable.screen);
                }

                activity.updateMapsRound(maps);
            }
        });

        //根据点击后的页面数据  改变页面显示状态,进行回显
        if (maps != null && maps.size() > 0) {
            for (Map.Entry<Integer, String> entry : maps.entrySet()) {
                Integer key = entry.getKey();
                // The Integer key is unboxed for the comparison; a match marks the fresh row as
                // selected, so a later click deselects it.
                if (key == position) {
                    tv_name.setTag(true);
                    tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.active_colors));
                    tv_name.setBackgroundResource(R.drawable.screen_selected);
                }
            }
        }

        return view;
    }

    /**
     * Empties the shared map and redraws, so every row shows as unselected; the label list stays,
     * and updateMapsRound is not called.
     */
    public void clear() {
        if (maps != null) {
            maps.clear();
            notifyDataSetChanged();
        }
    }
}
