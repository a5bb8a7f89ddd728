/*
 * Shows each saved project-search record by its name. It uses the search_history_item layout,
 * which the investor history and association lists also use, and reuses recycled rows.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.activity.SearchActivity;
import vc.cn.bean.HistoryRecordBean;

/**
 * 项目搜索历史（HistoryUtils 从数据库读入）。
 */
public class SearchHistoryAdapter extends AmayaAdapter<HistoryRecordBean> {

    /**
     * Built once from the search activity and kept for inflating rows.
     */
    private LayoutInflater inflater;

    public SearchHistoryAdapter(SearchActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_history_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        // Only the name text is set, so the layout's tv_name view is the only one this adapter
        // fills.
        return convertView;
    }
}
