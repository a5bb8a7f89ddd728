/*
 * Shows the user's orders, each linked to a crowd, and gives each row a pay button and a second
 * button (kefu). A row shows the crowd's name, pitch and avatar plus the order number, creation
 * time and reservation fee. The crowd's status string decides whether a status badge or the two
 * buttons are visible. Pay opens AppointCrowdsActivity with the order's slice, per_finance, fee
 * and crowd id. Kefu reads a stored chat id, fetches that user's profile with getUserInfoYou and
 * then opens ChatMSGActivity. The Title and HX_ID fields carry the name and chat id from the click
 * through the task into jumpToChatMSGActivity.
 */
package vc.cn.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.activity.AppointCrowdsActivity;
import vc.cn.activity.ChatMSGActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.PayProgramBean;
import vc.cn.fragment.CrowdsStatusFragment;
import vc.cn.model.VCAPI;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.util.TimeUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class FuturePayAdapter extends AmayaAdapter<PayProgramBean.DataEntity.OrdersEntity> {
    CrowdsStatusFragment crowdsStatusFragment;
    /**
     * Chat partner's name from the last successful profile lookup. It is shared by the task and
     * jumpToChatMSGActivity, and it keeps its previous value when a lookup fails.
     */
    String Title = "";
    /**
     * Chat id read from preferences on each kefu click and passed unchanged into the chat intent.
     */
    String HX_ID = "";

    public FuturePayAdapter(CrowdsStatusFragment crowdsStatusFragment) {
        this.crowdsStatusFragment = crowdsStatusFragment;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.pay_program, null);

            holder.item_startup_icon = (RoundedImageView) convertView.findViewById(R.id.item_startup_icon);
            holder.item_startup_name = (TextView) convertView.findViewById(R.id.item_startup_name);
            holder.item_startup_desc = (TextView) convertView.findViewById(R.id.item_startup_desc);
            holder.tv_appoint_finance = (TextView) convertView.findViewById(R.id.tv_appoint_finance);
            holder.tv_appoint_date = (TextView) convertView.findViewById(R.id.tv_appoint_date);
            holder.tv_appoint_num = (TextView) convertView.findViewById(R.id.tv_appoint_num);
            holder.iv_crowds_status = (ImageView) convertView.findViewById(R.id.iv_crowds_status);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PayProgramBean.DataEntity.OrdersEntity item = getItem(position);
        // Both buttons are looked up on every bind rather than cached in the holder. Their
        // listeners are replaced each time, so they act on this row's item.
        final ImageView iv_pay = (ImageView) convertView.findViewById(R.id.iv_xiangqing);
        iv_pay.setImageResource(R.drawable.btn_pay);
        final ImageView iv_kefu = (ImageView) convertView.findViewById(R.id.kefu);
        iv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at click time, so a value stored after the list was built is
                // still used. Easemob.HxidtransToId turns it into the id sent to the profile API.
                HX_ID = AmayaSPUtil.getString("sisterHXID", "");
                new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
            }
        });

        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    try {
                        // Any failure while reading the order, such as a missing crowd, is caught,
                        // and then no screen is opened.
                        final PayProgramBean.DataEntity.OrdersEntity.CrowdEntity crowd = item.getCrowd();
                        int crowds_id = crowd.getId();
                        int reservation_fee = item.getReservation_fee();
                        int slice = item.getSlice();
                        int per_finance = item.getPer_finance();
                        Intent intent = new Intent(parent.getContext(), AppointCrowdsActivity.class);
                        // The amounts are sent as strings and crowds_id as an int, so the
                        // receiving activity has to read each extra with the matching type.
                        intent.putExtra("mini_slice", String.valueOf(slice));
                        intent.putExtra("per_finance", String.valueOf(per_finance));
                        intent.putExtra("reservation_fee", String.valueOf(reservation_fee));
                        intent.putExtra("crowds_id", crowds_id);
                        intent.putExtra("from", "crowds_list");
                        parent.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        if (item != null) {

            PayProgramBean.DataEntity.OrdersEntity.CrowdEntity crowd = item.getCrowd();
            int paid = item.getPaid();
            if (crowd != null) {
                holder.item_startup_name.setText(crowd.getName());
                holder.item_startup_desc.setText(crowd.getPitch());
                AmayaImageLoader.getInstance().displayImage(crowd.getAvatar(), holder.item_startup_icon, UIUtil.getDIO(R.drawable.none_prm));
                String status = crowd.getStatus();
                // Each handled status sets the badge and both buttons explicitly, because rows are
                // recycled. "succeed" and "ended" show their badge and hide both buttons.
                if ("succeed".equals(status)) {
                    holder.iv_crowds_status.setVisibility(View.VISIBLE);
                    holder.iv_crowds_status.setImageResource(R.drawable.hetouchenggong);
                    iv_kefu.setVisibility(View.INVISIBLE);
                    iv_pay.setVisibility(View.INVISIBLE);
                } else if ("ended".equals(status)) {
                    holder.iv_crowds_status.setVisibility(View.VISIBLE);
                    holder.iv_crowds_status.setImageResource(R.drawable.hetoujieshu);
                    iv_kefu.setVisibility(View.INVISIBLE);
                    iv_pay.setVisibility(View.INVISIBLE);
                } else if ("ongoing".equals(status) || "standby".equals(status)) {
                    holder.iv_crowds_status.setVisibility(View.INVISIBLE);
                    if (paid == 0) {
                        iv_kefu.setVisibility(View.VISIBLE);
                        iv_pay.setVisibility(View.VISIBLE);
                    } else {
                        iv_kefu.setVisibility(View.INVISIBLE);
                        iv_pay.setVisibility(View.INVISIBLE);
                    }
                }
            }
            holder.tv_appoint_num.setText("预约单号：" + String.valueOf(item.getOrder_no()));
            // The multiplication by 1000L treats created as seconds and turns it into milliseconds
            // as a long, so large values do not overflow int. For example, 1,500,000,000 becomes
            // 1,500,000,000,000.
            holder.tv_appoint_date.setText(TimeUtil.parseTime(item.getCreated() * 1000L));
            holder.tv_appoint_finance.setText("预约金：" + item.getReservation_fee() + "元");
        }
        return convertView;
    }

    class ViewHolder {
        RoundedImageView item_startup_icon;
        TextView item_startup_name;
        TextView item_startup_desc;
        TextView tv_appoint_finance;
        TextView tv_appoint_date;
        TextView tv_appoint_num;
        ImageView iv_crowds_status;
    }

    /**
     * Fetches the partner's profile in the background while a loading dialog is shown on the
     * fragment's activity. It then opens the chat screen on success, on a failure code and on a
     * parse error alike.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(crowdsStatusFragment.getActivity(), "");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            try {
                // data is read with getString and parsed again, which works whether the field
                // holds a nested object or a JSON string.
                JSONObject o = new JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    JSONObject data = new JSONObject(o.getString("data"));
                    Title = data.getString("name");
                    String avatarYou = data.getString("avatar");
                    jumpToChatMSGActivity(avatarYou);
                } else {
                    // The avatar is passed as "" when the code is not a success or the response
                    // cannot be parsed. jumpToChatMSGActivity treats "" as no avatar, and Title
                    // keeps whatever value it had.
                    jumpToChatMSGActivity("");// 直接传下去，在后面判断
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }
        }
    }

    /**
     * Builds the chat intent from the shared Title and HX_ID plus the user's own avatar from
     * preferences, and starts it through the fragment.
     */
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent mchatIntent = new Intent(XApplication.getContext(), ChatMSGActivity.class);
        mchatIntent.putExtra("Title", Title);
        mchatIntent.putExtra("HX_ID", HX_ID);
        Log.d("tin1HX_ID", HX_ID);
        // An empty avatar leaves the extra out, so the chat screen sees it as absent rather than
        // empty.
        if (!avatarYou.equals("")) {
            mchatIntent.putExtra("avatarYou", avatarYou);
        }
        mchatIntent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        crowdsStatusFragment.startActivity(mchatIntent);
    }
}
