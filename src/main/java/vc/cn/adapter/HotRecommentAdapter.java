/*
 * Shows tag strings as toggle chips for SearchActivity and records the selected positions in a map
 * shared with that activity. Tapping an unselected chip stores position to text if the map holds
 * fewer than three entries. Tapping a selected chip removes its entry. Either way, the activity
 * receives the map and the new status through updateHot. Every bind builds a fresh row whose look
 * is recomputed from the map, and the position in key is forced to look unselected after
 * refreshMaps.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vc.cn.R;
import vc.cn.activity.SearchActivity;

public class HotRecommentAdapter extends AmayaAdapter<String> {

    private LayoutInflater inflater;
    /**
     * Whether the last tap selected (true) or deselected (false) a chip; passed to updateHot.
     */
    private boolean status = false;
    private LinkedList<String> infos;
    private SearchActivity activity;

    /**
     * Selected positions mapped to their chip text. It is held by reference, so the activity and
     * the adapter share the same entries.
     */
    private Map<Integer, String> maps;

    /**
     * Position that refreshMaps asks to draw as unselected. It starts at 0 by default, so row 0 is
     * drawn unselected until refreshMaps supplies another key.
     */
    private int key;

    public HotRecommentAdapter(SearchActivity activity, Map<Integer, String> maps) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        infos = new LinkedList<String>();
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public void addAll(List<String> info, boolean isClean) {
        if (isClean) {
            infos.clear();
        }
        infos.addAll(info);
        notifyDataSetChanged();
    }

    public void refreshMaps(Map<Integer, String> maps, int key) {
        this.key = key;
        this.maps = maps;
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
        // A new view is inflated on every call and convertView is ignored, so no state carries
        // over from recycled rows.
        View view = inflater.inflate(R.layout.search_filter_tags, parent, false);
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        // The tag holds the chip's selected flag, which the click listener reads and flips.
        tv_name.setTag(false);
        String item = getItem(position);
        tv_name.setText(item);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                boolean isCanged = (Boolean) tv.getTag();
                if (!isCanged) {
                    status = true;
                    tv.setTag(true);
                    // Once three chips are selected, the map is left unchanged and the tapped chip
                    // keeps its unselected colours.
                    if (maps != null && maps.size() < 3) {
                        maps.put(position, tv.getText().toString());
                        tv.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                        tv.setBackgroundResource(R.drawable.shape_blue_solid);
                    }
                } else {
                    status = false;
                    tv.setTag(false);
                    maps.remove(position);
                    tv.setTextColor(parent.getContext().getResources().getColor(R.color.ctcolor_gray_e));
                    tv.setBackgroundResource(R.drawable.shape_white_stroke);
                }
                activity.updateHot(maps, status);
            }
        });

        // Any position present as a key is drawn selected. For example, a map {1: "A", 4: "B"}
        // highlights rows 1 and 4.
        if (maps != null && maps.size() > 0) {
            Set<Map.Entry<Integer, String>> entries = maps.entrySet();
            for (Map.Entry<Integer, String> entry : entries) {
                Integer key = entry.getKey();
                if (key == position) {
                    tv_name.setTag(true);
                    tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                    tv_name.setBackgroundResource(R.drawable.shape_blue_solid);
                }
            }
        }

        // This runs after the map check, so it wins: the key row is drawn unselected even when the
        // map still holds it.
        if (this.key == position) {
            tv_name.setTag(false);
            tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.ctcolor_gray_e));
            tv_name.setBackgroundResource(R.drawable.shape_white_stroke);
        }

        return view;
    }

    /**
     * Empties the shared selection map and redraws, so every chip goes back to unselected while
     * the tag strings stay.
     */
    @Override
    public void clear() {
        if (maps != null) {
            maps.clear();
            notifyDataSetChanged();
        }
    }
}
