/*
 * Shows industry tags as a multi-select grid where each tap toggles a tag on or off. The selection
 * lives in the maps object passed in by the caller, keyed by row position with the tag text as
 * value. The click handler adds or removes the row's entry and then passes maps to
 * PopFilterIndustry.updateMapsIndustry. getView inflates a fresh row on every call and restores
 * its selected look by checking whether maps holds that position.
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
import java.util.Set;

import vc.cn.R;
import vc.cn.view.PopFilterIndustry;

/**
 * 产业标签
 */
public class IndustryFilterAdapter extends BaseAdapter {
    private PopFilterIndustry activity;
    private LayoutInflater inflater;
    private Map<Integer, String> maps;
    private LinkedList<String> infos;
    private boolean status = false;

    public IndustryFilterAdapter(PopFilterIndustry activity, Map<Integer, String> maps) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity.getContext());
        infos = new LinkedList<String>();
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    /**
     * 添加数据,isCleen为true时先清空原有数据
     */
    public void addAll(List<String> datas, boolean isCleen) {
        // With isCleen false the new names are appended, so existing positions keep pointing at
        // the same rows and the position-keyed selections still match them.
        if (isCleen) {
            infos.clear();
        }
        infos.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int i) {
        return infos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.industry_filter_tags, viewGroup, false);

        final TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);

        // The tag holds the row's selected flag as a Boolean; it starts false and is set to true
        // below when maps already holds this position, so the first tap on a restored row
        // deselects it.
        tv_name.setTag(false);

        String str = getItem(position);
        tv_name.setText(str);

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView view1 = (TextView) v;

                boolean flag = (Boolean) view1.getTag();
                if (!flag) {
                    status = true;
                    view1.setTag(true);
                    // Keyed by the captured position, not by the text, so two rows with the same
                    // name are selected independently.
                    maps.put(position, view1.getText().toString());
                    view1.setTextColor(viewGroup.getContext().getResources().getColor(R.color.active_colors));
                    view1.setBackgroundResource(R.drawable.screen_selected);
                } else {
                    status = false;
                    view1.setTag(false);
                    maps.remove(position);
                    view1.setTextColor(viewGroup.getContext().getResources().getColor(R.color.ctcolor_black_g));
                    view1.setBackgroundResource(R.drawable.screen);
                }
                //更新标签
                activity.updateMapsIndustry(maps);
            }
        });


        // Walks every entry looking for this position; map keys are unique, so at most one entry
        // can match and restyle the row.
        if (maps != null && maps.size() > 0) {
            Set<Map.Entry<Integer, String>> entries = maps.entrySet();
            Iterator<Map.Entry<Integer, String>> iterator = entries.iterator();

            while (iterator.hasNext()) {
                Map.Entry<Integer, String> map = iterator.next();
                Integer key = map.getKey();
                if (key == position) {
                    tv_name.setTag(true);
                    tv_name.setTextColor(viewGroup.getContext().getResources().getColor(R.color.active_colors));
                    tv_name.setBackgroundResource(R.drawable.screen_selected);
                }
            }
        }

        return inflate;
    }


    /**
     * Empties the caller's shared map in place and redraws, so every row loses its highlight while
     * the tag list stays; nothing is sent to updateMapsIndustry here.
     */
    public void clear() {
        if (maps != null) {
            maps.clear();
            notifyDataSetChanged();
        }
    }
}
