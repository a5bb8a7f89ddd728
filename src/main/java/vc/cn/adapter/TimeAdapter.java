/*
 * Lists a fixed array of time labels and highlights at most one of them, the row at
 * currentPosition. A value of -1, the starting value, highlights none; calling currentPositioin
 * moves the highlight and redraws the list.
 */
package vc.cn.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import vc.cn.R;

public class TimeAdapter extends BaseAdapter {

    private String[] stringArray;
    public TimeAdapter(String[] stringArray){
        this.stringArray = stringArray;
    }
    @Override
    public int getCount() {
        return stringArray.length;
    }

    @Override
    public Object getItem(int position) {
        return stringArray[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Index of the highlighted row; -1 matches no position.
     */
    private int currentPosition = -1;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call, so colors never carry over from another row.
        convertView = View.inflate(parent.getContext(), R.layout.time_item,null);
        TextView tvTime = (TextView) convertView.findViewById(R.id.time);
        // Only the matching row gets the active colors; every other row is reset to gray text on
        // white.
        if (currentPosition == position){
            tvTime.setTextColor(parent.getContext().getResources().getColor(R.color.white));
            tvTime.setBackgroundColor(parent.getContext().getResources().getColor(R.color.active_colors));
        }else{
            tvTime.setTextColor(parent.getContext().getResources().getColor(R.color.ctcolor_gray_i));
            tvTime.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        }
        tvTime.setText(stringArray[position]);
        return convertView;
    }

    /**
     * Any value outside 0..length-1, such as -1, clears the highlight after the redraw.
     */
    public void currentPositioin(int currentPositioin) {
        this.currentPosition = currentPositioin;
        notifyDataSetChanged();
    }
}
