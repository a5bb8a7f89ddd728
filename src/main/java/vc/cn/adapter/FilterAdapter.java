/*
 * Shows filter choices as padded text rows whose background reflects each FilterBean's selected
 * flag, and toggles that flag on tap. getView stores the row position in the view tag and on the
 * bean. onClick reads the tag back to find the bean and updates selection so that item 0 and the
 * other items exclude each other. It then refreshes all rows.
 */
package vc.cn.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.FilterBean;
import vc.cn.util.UIUtil;

public class FilterAdapter extends AmayaAdapter<FilterBean> implements View.OnClickListener {


    public Context context;
    /**
     * One shared wrap-content params object, given to every TextView this adapter creates.
     */
    private final AbsListView.LayoutParams lp;
    private final int dp10;

    public FilterAdapter(Context context) {
        this.context = context;
        lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dp10 = UIUtil.dip2px(10.0F);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView = null;
        if (convertView == null) {
            textView = new TextView(context);
            // Vertical padding is half the horizontal padding; dp10>>1 turns 30 px into 15.
            textView.setPadding(dp10, dp10>>1, dp10, dp10>>1);
            textView.setLayoutParams(lp);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else {
            textView = (TextView) convertView;
        }

        // The tag is refreshed on every call, so a recycled view always points onClick at its
        // current row.
        textView.setTag(position);
        FilterBean bean = getItem(position);
        textView.setText(bean.getName());
        bean.setIndex(position);
        textView.setOnClickListener(this);
        // The background comes from the bean rather than the view's own selected state, so
        // notifyDataSetChanged redraws every row from the model.
        textView.setBackgroundResource(bean.isSelected() ? R.drawable.filter_selected : R.drawable.filter_unselect);

        return textView;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        FilterBean bean = getItem(position);
        bean.setSelected(!bean.isSelected());
        v.setSelected(bean.isSelected());

        boolean selected = bean.isSelected();
        // Selecting item 0 clears all the others, selecting any other item clears item 0, and
        // deselecting changes nothing else. For example, with 0 selected, tapping 2 leaves only 2
        // selected.
        if (position == 0 && selected) {
            List<FilterBean> items = getItems();
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    items.get(i).setSelected(true);
                } else {
                    items.get(i).setSelected(false);
                }
            }
        } else if (selected) {
            FilterBean bean0 = getItem(0);
            bean0.setSelected(false);
        }
        notifyDataSetChanged();
    }

}
