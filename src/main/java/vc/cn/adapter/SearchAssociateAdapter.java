/*
 * Each item is a list of strings from the association response, and a row shows only its first
 * string. Rows use the search_history_item layout, the same one the history lists use.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.SearchActivity;

/**
 * 搜索联想词，每项显示并搜索第一个词。
 */
public class SearchAssociateAdapter extends AmayaAdapter<List<String>> {

    /**
     * Built from the search activity passed to the constructor and reused to inflate rows.
     */
    private LayoutInflater inflater;

    public SearchAssociateAdapter(SearchActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_history_item, parent, false);
        }
        // An empty inner list gives empty text rather than an index error; for example, ["AI",
        // "人工智能"] shows "AI".
        List<String> item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.size() > 0 ? item.get(0) : "");
        return convertView;
    }
}
