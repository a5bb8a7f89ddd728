/*
 * Lists meeting addresses, one per row, with the address text and a check mark. The check follows
 * each bean's is_default flag, so the selection lives in the beans and the adapter keeps no
 * selection state of its own.
 */
package vc.cn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vc.cn.R;
import vc.cn.activity.AppointAddressActivity;
import vc.cn.bean.MeetingAddressBean;

/**
 * 会议地址列表，单选：选中的（is_default）地址显示勾。
 */
public class MeetingAddressAdapter extends AmayaAdapter<MeetingAddressBean> {

    /**
     * Built once from the activity passed to the constructor and reused for every row that has to
     * be inflated.
     */
    private LayoutInflater inflater;

    public MeetingAddressAdapter(AppointAddressActivity activity) {
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.meeting_address_item, parent, false);
        }
        MeetingAddressBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(item.getAddress());
        // Both branches set visibility, so a recycled row never keeps an old check. INVISIBLE
        // keeps the check's space, so address text stays aligned in checked and unchecked rows.
        convertView.findViewById(R.id.iv_check).setVisibility(item.is_default() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
