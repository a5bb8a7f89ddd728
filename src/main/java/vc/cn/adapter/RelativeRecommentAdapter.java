/*
 * Shows chosen tags as chips with white text on a blue shape. Tapping a chip posts a
 * DeleteTagEvent carrying that tag on the default EventBus, and the list only changes when a
 * subscriber acts on the event.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.activity.SearchActivity;
import vc.cn.model.AmayaEvent;

/**
 * 已选的热门标签。点击标签发 DeleteTagEvent，SearchActivity 把它从选择中去掉。
 */
public class RelativeRecommentAdapter extends AmayaAdapter<String> {

    private LayoutInflater inflater;

    public RelativeRecommentAdapter(SearchActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a fresh row with its own listener bound to
        // its own tag.
        View view = inflater.inflate(R.layout.search_filter_tags, parent, false);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        // Final so the anonymous listener can capture it. The event carries this captured string,
        // not the position, so it names the right tag even if positions shift before the click.
        final String tag = getItem(position);
        tv_name.setText(tag);
        // Color and background are set in code on every new row, so all chips look the same
        // whatever the layout file defaults are.
        tv_name.setTextColor(parent.getContext().getResources().getColor(R.color.white));
        tv_name.setBackgroundResource(R.drawable.shape_blue_solid);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AmayaEvent.DeleteTagEvent(tag));
            }
        });
        return view;
    }
}
