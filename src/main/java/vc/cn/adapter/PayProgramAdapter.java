/*
 * Lists paid reservation orders. Each row shows the crowd's name, pitch, avatar and status badge,
 * plus the order number, payment time and reservation fee. The detail button opens
 * OrdingDetialsActivity with the order's figures as extras. The service button reads a stored chat
 * id and converts it with Easemob.HxidtransToId. It then runs getUserInfoYou, which fetches that
 * user's info in the background and opens ChatMSGActivity through the owning fragment. Title and
 * HX_ID are adapter fields shared by the click handler, the task and jumpToChatMSGActivity, so
 * they hold the values of the latest lookup.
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
import vc.cn.activity.ChatMSGActivity;
import vc.cn.activity.OrdingDetialsActivity;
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

public class PayProgramAdapter extends AmayaAdapter<PayProgramBean.DataEntity.OrdersEntity> {
    /**
     * Chat title. It is set only from a successful user-info response, so it keeps its last value,
     * or "", when a lookup fails.
     */
    String Title = "";
    /**
     * Set on every service click and read when the chat is opened.
     */
    String HX_ID = "";
    /**
     * Supplies the activity for the loading dialog and starts the chat activity.
     */
    CrowdsStatusFragment crowdsStatusFragment;



    public PayProgramAdapter(CrowdsStatusFragment crowdsStatusFragment) {
        this.crowdsStatusFragment = crowdsStatusFragment;

    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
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

        // The detail and service buttons are looked up on every call rather than kept in the
        // holder. Their listeners are replaced each time, so a recycled row's buttons act on the
        // item now shown.
        ImageView iv_xiangqing = (ImageView) convertView.findViewById(R.id.iv_xiangqing);

        iv_xiangqing.setImageResource(R.drawable.btn_detail);

        //客服
        ImageView kefu = (ImageView) convertView.findViewById(R.id.kefu);
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the id currently stored under "sisterHXID" is used.
                HX_ID = AmayaSPUtil.getString("sisterHXID", "");
                // The converted id is passed as text and becomes Id[0] in doInBackground.
                new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
            }
        });


        iv_xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item was captured when the row was bound. With a null item the click does
                // nothing.
                if (item != null) {
                    int reservation_fee = item.getReservation_fee();
                    int order_no = item.getOrder_no();
                    int slice = item.getSlice();
                    int per_finance = item.getPer_finance();
                    // paid_at is sent as a long and the other four extras as ints, so the detail
                    // activity has to read each with the matching type.
                    long paid_at = item.getPaid_at();
                    Intent intent = new Intent(parent.getContext(), OrdingDetialsActivity.class);
                    intent.putExtra("reservation_fee", reservation_fee);
                    intent.putExtra("order_no", order_no);
                    intent.putExtra("mini_slice", slice);
                    intent.putExtra("per_finance", per_finance);
                    intent.putExtra("paid_at", paid_at);
                    parent.getContext().startActivity(intent);
                }
            }
        });

        // With a null item no field is written, so a recycled row keeps what an earlier item put
        // there. The same holds for the name, pitch, icon and badge when crowd is null.
        if (item != null) {
            PayProgramBean.DataEntity.OrdersEntity.CrowdEntity crowd = item.getCrowd();
            int isPayStatus = item.getPaid();


            if (crowd != null) {
                holder.item_startup_name.setText(crowd.getName());
                holder.item_startup_desc.setText(crowd.getPitch());
                AmayaImageLoader.getInstance().displayImage(crowd.getAvatar(), holder.item_startup_icon, UIUtil.getDIO(R.drawable.none_prm));
                String status = crowd.getStatus();
                // "succeed" and "ended" each show their own badge, and "ongoing" or "standby" hide
                // it. Any other status leaves the badge as the recycled view had it.
                if ("succeed".equals(status)) {

                    holder.iv_crowds_status.setVisibility(View.VISIBLE);
                    holder.iv_crowds_status.setImageResource(R.drawable.hetouchenggong);


                } else if ("ended".equals(status)) {
                    holder.iv_crowds_status.setVisibility(View.VISIBLE);
                    holder.iv_crowds_status.setImageResource(R.drawable.hetoujieshu);
                } else if ("ongoing".equals(status) || "standby".equals(status)) {
                    holder.iv_crowds_status.setVisibility(View.GONE);
                    if (1 == isPayStatus) {

                    }

                }

            }
            holder.tv_appoint_num.setText("预约单号：" + String.valueOf(item.getOrder_no()));
            // paid_at is in seconds and is scaled to milliseconds for TimeUtil. For example, 60
            // becomes 60000. The 1000L keeps the product a long.
            holder.tv_appoint_date.setText(TimeUtil.parseTime(item.getPaid_at() * 1000L));
            // Shows the fee followed by the currency unit. For example, a fee of 50 shows as
            // "预约金：50元".
            holder.tv_appoint_finance.setText("预约金：" + item.getReservation_fee() + "元");
        }
        return convertView;
    }


    class ViewHolder {
        RoundedImageView item_startup_icon;
        TextView item_startup_name, item_startup_desc, tv_appoint_finance,
                tv_appoint_date, tv_appoint_num;
        ImageView iv_crowds_status;


    }


    /**
     * Builds the chat intent from the shared Title and HX_ID fields. avatarYou is added only when
     * it is non-empty, and avatarMe is read from the "myAvatar" preference. The fragment starts
     * the intent.
     */
    private void jumpToChatMSGActivity(String avatarYou) {
        //跳转去环信
        Intent intent = new Intent(XApplication.getContext(), ChatMSGActivity.class);
        intent.putExtra("Title", Title);
        intent.putExtra("HX_ID", HX_ID);
        Log.d("tin1HX_ID", HX_ID);
        if (!avatarYou.equals(""))
            intent.putExtra("avatarYou", avatarYou);
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        crowdsStatusFragment.startActivity(intent);
    }



    /**
     * Runs in three steps. onPreExecute shows the loading dialog over the fragment's activity,
     * doInBackground fetches user info for the id given, and onPostExecute hides the dialog and
     * then always opens the chat, with or without the fetched name and avatar.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(crowdsStatusFragment.getActivity(), "");
        }

        @Override
        protected String doInBackground(String... Id) {
            // Only the first argument is used.
            String Result = VCAPI.GETUSERINFO(Id[0]);
            return Result;
        }

        @Override
        protected void onPostExecute(String Result) {
            super.onPostExecute(Result);
            UIUtil.cancelLoading();

            try {
                JSONObject jsonobject = new JSONObject(Result);
                int code = jsonobject.getInt("code");
                // Only code 10000 takes name and avatar from the response. Any other code, or a
                // parse failure, opens the chat with no "avatarYou" extra and with Title left from
                // an earlier lookup, or "".
                if (code == Constants.SUCCESS) {
                    // "data" is read as text and parsed a second time. For an object value,
                    // org.json's getString returns the object's JSON text, so this works whether
                    // the server sends an object or a JSON-encoded string.
                    String data = jsonobject.getString("data");
                    JSONObject jsonData = new JSONObject(data);
                    // Title is set before the jump so the intent built there carries the new name.
                    Title = jsonData.getString("name");
                    jumpToChatMSGActivity(jsonData.getString("avatar"));

                } else {
                    jumpToChatMSGActivity("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }
        }
    }
}
