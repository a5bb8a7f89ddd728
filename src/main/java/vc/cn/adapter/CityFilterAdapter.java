/*
 * Shows city tags that can be toggled, and keeps the selection in a map from row position to tag
 * text that is shared with the PopFilterOther owning this adapter. Tapping a tag flips its state,
 * adds or removes the map entry, restyles the tag and hands the map back through updateMapsCity.
 * getView restores the selected look for every position already in the map, so selections survive
 * scrolling and redraws.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import vc.cn.R;
import vc.cn.view.PopFilterOther;

public class CityFilterAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private PopFilterOther activity;
    /**
     * Row texts in display order. addAll with flag true replaces them, with false appends.
     */
    private LinkedList<String> infos;
    private boolean status = false;
    /**
     * Keyed by position, not city name. After the list is replaced, an old key marks whatever city
     * now sits at that position.
     */
    private Map<Integer, String> maps;

    public CityFilterAdapter(PopFilterOther activity, Map<Integer, String> maps) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity.getContext());
        infos = new LinkedList<>();
        this.maps = maps;


    }


    public int getCount() {
        return infos.size();
    }

    public void addAll(List<String> data, boolean flag) {
        if (flag)
            infos.clear();

        infos.addAll(data);
        notifyDataSetChanged();
    }


    public String getItem(int position) {
        return infos.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }


    /**
     * A fresh row is inflated on every call. The Boolean tag on the TextView holds its selected
     * state, starting false and set true below if the map has this position.
     */
    public View getView(final int position, View view, final ViewGroup parent) {
        View views = inflater.inflate(R.layout.industry_filter_tags, parent, false);
        TextView tv_name = (TextView) views.findViewById(R.id.tv_name);
        tv_name.setTag(false);
        final String item = getItem(position);
        tv_name.setText(item);

        tv_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                boolean tag = (Boolean) tv.getTag();
                // An unselected tag becomes selected and is stored under its position. A selected
                // one is removed, so two taps return the map to where it started.
                if (tag == false) {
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
                activity.updateMapsCity(maps);
            }
        });
        // Scans the entries for a key equal to this position and applies the selected style and
        // tag when one matches.
        if (maps != null && maps.size() > 0) {
            Iterator<Entry<Integer, String>> i = maps.entrySet().iterator();
            while (i.hasNext()) {
                Entry<Integer, String> en = i.next();
                int key = en.getKey();
                if (key == position) {
                    tv_name.setTag(true);
                    tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.active_colors));
                    tv_name.setBackgroundResource(R.drawable.screen_selected);
                }
            }
        }


        return views;
    }

    /**
     * Empties the shared map and redraws, so every tag shows unselected. The city texts are left
     * in place, and updateMapsCity is not called.
     */
    public void clear() {
        if (maps != null) {
            maps.clear();
            notifyDataSetChanged();
        }
    }


}
