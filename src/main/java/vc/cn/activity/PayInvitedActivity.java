/*
 * Shows the payment screen for an invitation to an investor. It reads the fee and profile details
 * from the launching Intent, lets the user choose a payment method and a coupon, and recomputes
 * the amount to pay before creating and paying for the invitation. Presenter calls and dialogs
 * report back through EventBus events handled by the onEventMainThread methods. These update the
 * shared fields identify, couponData, couponCode, coupon_id and consultingFeeMinus. Sending runs
 * InvitedAsyncTask to create the invitation and store its id. balancePayDialog then asks for
 * confirmation and starts either BalanceAsyncTask or WXPayAsyncTask, and the WeChat result comes
 * back in onActivityResult.
 */
package vc.cn.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.CouponBean;
import vc.cn.bean.CouponSelectBean;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IPayPresenter;
import vc.cn.presenter.impl.PayPresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.DialogManager;
import vc.cn.util.PayUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.dialog.CouponDialog;

/**
 * Implements View.OnClickListener so that one onClick serves all three clickable views that the
 * binder wires up.
 */
public class PayInvitedActivity extends BaseActivity<IPayPresenter> implements View.OnClickListener {
    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type_profile)
    TextView tvTypeProfile;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_send_yaoqing)
    TextView tvSendYaoqing;
    @Bind(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_payable)
    TextView tvPayable;
    @Bind(R.id.tv_pay_coupon)
    TextView tvPayCoupon;
    @Bind(R.id.tv_pay_real)
    TextView tvPayReal;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;

    /**
     * Stays 0 until InvitedAsyncTask succeeds. Both payment tasks send it as the invitation to pay
     * for.
     */
    private int id;
    /**
     * created_at and expire_at are filled by WXPayAsyncTask and read in onActivityResult.
     * BalanceAsyncTask uses locals with the same names instead.
     */
    private String created_at;
    private int expire_at;

    private String avatarUrl;
    private String programName;
    private String type_profile;
    private String investors_name;

    /**
     * Starts as "weixin" and is replaced by each PayWayEvent. Only "weixin" and "yue" lead to a
     * payment in balancePayDialog.
     */
    private String identify = "weixin";
    private String content, invite_type;
    /**
     * These ints become -1 when the Intent lacks the extra. A consultingFee of -1 blocks sending
     * in onClick.
     */
    private int investor_id, program_id, consultingFee;

    /**
     * couponData holds the raw JSON list from CouponEvent, and couponCode holds the coupons string
     * from a redeemed code. Both go to CouponDialog as arguments.
     */
    private String couponData;
    private String couponCode;

    /**
     * onActivityResult matches this code to recognise the reply from the WeChat payment activity.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    private static final int NOTIFICATION_FLAG = 1;

    /**
     * Kept as a double because discount coupons multiply the fee by a fraction. It is reset to
     * consultingFee whenever no coupon is applied.
     */
    private double consultingFeeMinus;  //优惠金额计算

    /**
     * Sent as-is to PAY_INVITED by both payment tasks. It is 0 when the user picks no coupon.
     */
    private int coupon_id = 0;
    private LoginResultBean user;
    /**
     * Selection state handed to CouponDialog. Its position is set to 0 at start and to 1 once a
     * redeem code reply arrives.
     */
    CouponSelectBean selectBean;

    /**
     * The presenter returned here serves the coupon list and redeem-code requests made through
     * amayaPresenter.
     */
    @Override
    protected IPayPresenter setIAmayaPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_invited);
        // Binding must follow setContentView so the views exist, and initData needs the bound
        // fields.
        ButterKnife.bind(this);
        // Registration comes before initCoupon, so the activity is already subscribed when the
        // CouponEvent reply is posted.
        EventBus.getDefault().register(this);
        showTitleBar();
        initData();
        initCoupon();
    }

    private void initCoupon() {
        //获取服务器优惠券信息
        amayaPresenter.coupon("active", 1);
    }

    private void initData() {
        // Everything runs in one try block. A missing extra, such as a null type_profile making
        // length() throw, is logged and leaves the remaining views unfilled instead of crashing
        // the screen.
        try {
            // The coupon row stays unclickable until CouponEvent reports at least one coupon.
            rlCoupon.setClickable(false);
            selectBean = new CouponSelectBean();
            selectBean.setPosition(0);
            content = getIntent().getStringExtra("content");
            invite_type = getIntent().getStringExtra("invite_type");
            investor_id = getIntent().getIntExtra("investor_id", -1);
            program_id = getIntent().getIntExtra("program_id", -1);
            consultingFee = getIntent().getIntExtra("consultingFee", -1);

            // With no coupon, the payable and real rows both show the full fee. For example, a fee
            // of 200 fills both rows from 200.0.
            consultingFeeMinus = consultingFee;

            tvPayable.setText("¥ " + StringUtils.formatDecimal(consultingFeeMinus));
            tvPayCoupon.setText(R.string.none_discount);
            tvPayReal.setText("¥ " + StringUtils.formatDecimal(consultingFeeMinus));

            // The listed price uses the raw int fee, so it does not change when a coupon is
            // applied.
            tvAmount.setText(String.valueOf(consultingFee) + "元/次");

            programName = getIntent().getStringExtra("programName");
            investors_name = getIntent().getStringExtra("investors_name");
            type_profile = getIntent().getStringExtra("type_profile");
            avatarUrl = getIntent().getStringExtra("avatarUrl");

            AmayaImageLoader.getInstance().displayImage(avatarUrl, ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            tvName.setText(investors_name);
            // This local shadows the content field, so the message sent by InvitedAsyncTask is
            // unaffected.
            String content = type_profile + programName + "项目";
            SpannableString spannableString = new SpannableString(content);
            // Colours only programName. The span starts after type_profile and stops before the
            // two-character suffix. For example, type_profile "AB" and programName "XYZ" give a
            // text of length 7 and a span from 2 to 5 that covers XYZ.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)), type_profile.length(), content.length() - 2, 0);
            tvTypeProfile.setText(spannableString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_send_yaoqing, R.id.ll_pay_way, R.id.rl_coupon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_way:
                DialogManager.getInstance().showPayDialog(this, identify, consultingFeeMinus);
                break;
            case R.id.tv_send_yaoqing:
                // A fee of -1 means the Intent had no consultingFee, so no invitation is created.
                // The analytics event below is recorded in both branches.
                if (consultingFee == -1) {
                    ToastUtil.show("支付异常", false);
                } else {
                    new InvitedAsyncTask().execute();
                }
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePayGo");
                break;
            case R.id.rl_coupon:
                //处理优惠券逻辑
                CouponDialog dialog = null;
                if (null == dialog) {
                    dialog = new CouponDialog();
                }
                // style 1: no title
                dialog.setStyle(1, R.style.dialog);
                // The dialog receives the raw coupon JSON, the redeemed code, the full fee and the
                // current selection.
                Bundle bundle = new Bundle();
                bundle.putString("coupon", couponData);
                bundle.putString("couponCode", couponCode);
                bundle.putInt("consultingFee", consultingFee);
                bundle.putSerializable("coupon_select", selectBean);
                dialog.show(getSupportFragmentManager(), "coupon");
                dialog.setArguments(bundle);
                break;
        }
    }

    public void onEventMainThread(AmayaEvent.PayWayEvent event) {
        // Any identifier is stored, but only weixin and yue relabel the row. With any other value,
        // balancePayDialog starts no payment.
        identify = event.identify;
        if ("weixin".equals(identify)) {
            tvPayWay.setText("使用微信钱包支付,");
        } else if ("yue".equals(identify)) {
            tvPayWay.setText("使用余额支付,");
        }
    }

    /**
     * 优惠券获取值
     * @param event
     */
    public void onEventMainThread(AmayaEvent.CouponEvent event) {
        // Stored for CouponDialog. A null or empty parse result disables the coupon row. One or
        // more coupons enable it and show the no-coupon label, so nothing is applied until the
        // user picks one.
        couponData = event.data;
        final List<CouponBean> couponBeen = JSONArray.parseArray(couponData, CouponBean.class);
        if (couponBeen != null && couponBeen.size() == 0 || couponBeen == null) {
            rlCoupon.setClickable(false);
            tvCoupon.setText("暂无优惠券");
        } else if (couponBeen != null && couponBeen.size() > 0) {
            rlCoupon.setClickable(true);
            tvCoupon.setText("不使用优惠券");
        }
    }

    /**
     * 兑换码
     * @param event
     */
    public void onEventMainThread(AmayaEvent.CouponCodeEvent event) {
        // Shows a spinner while the presenter redeems the code. Both ResponseCouponCodeEvent and
        // ResponseCouponCodeError cancel it.
        UIUtil.showLoading(this);
        amayaPresenter.codeToCoupon(event.couponCode);
    }

    /**
     * 优惠码返回成功
     * @param event
     */
    public void onEventMainThread(AmayaEvent.ResponseCouponCodeEvent event) {
        UIUtil.cancelLoading();
        // event.data must be a JSON object holding coupons and a fetch_coupon string, which is
        // itself JSON with min_cost_price, id, face_price_text, activity_type and face_price.
        JSONObject parse = (JSONObject) JSON.parse(event.data);
        // The selection position and couponCode are updated before the minimum check. Only the
        // success branch changes coupon_id and the amounts.
        selectBean.setPosition(1);
        couponCode = parse.getString("coupons");
        String fetch_coupon = parse.getString("fetch_coupon");
        JSONObject parse1 = (JSONObject) JSON.parse(fetch_coupon);
        int min_cost_price = parse1.getIntValue("min_cost_price");
        // For example, a fee of 100 with min_cost_price 200 only shows a toast, while a fee of 300
        // applies the coupon through sale.
        if (consultingFee < min_cost_price) {
            ToastUtil.show("满" + min_cost_price + "元可用");
        } else {
            coupon_id = parse1.getIntValue("id");
            String face_price_text = parse1.getString("face_price_text");
            tvCoupon.setText(face_price_text);
            String activity_type = parse1.getString("activity_type");
            String face_price = parse1.getString("face_price");
            double facePriceDouble = Double.parseDouble(face_price);
            sale(activity_type, facePriceDouble);
        }
    }

    /**
     * 优惠码返回值错误
     * @param event
     */
    public void onEventMainThread(AmayaEvent.ResponseCouponCodeError event) {
        UIUtil.cancelLoading();
        ToastUtil.show(event.msg);

    }

    /**
     * 优惠券选择
     * @param event
     */
    public void onEventMainThread(AmayaEvent.CouponAmountEvent event) {
        String activity_type = event.activity_type;
        String facePrice = event.face_price;
        String face_price_text = event.face_price_text;
        String min_cost_price = event.min_cost_price;
        int coupon_id = event.coupon_id;

        // All three strings empty plus coupon_id 0 means the user chose no coupon, which restores
        // the full fee and clears the coupon sent with payment.
        if (StringUtils.isEmpty(facePrice) && StringUtils.isEmpty(min_cost_price) && StringUtils.isEmpty(face_price_text) && coupon_id == 0) {
            tvCoupon.setText("不使用优惠券");
            consultingFeeMinus = consultingFee;
            this.coupon_id = 0;
            tvPayCoupon.setText(R.string.none_discount);
            tvPayReal.setText("¥ " + StringUtils.formatDecimal(consultingFeeMinus));
        } else {
            // In this branch face_price and min_cost_price must parse as numbers, or the parse
            // throws.
            double facePriceDouble = Double.parseDouble(facePrice);
            int min_cost_price_int = Integer.parseInt(min_cost_price);
            if (consultingFee < min_cost_price_int) {
                ToastUtil.show("满" + min_cost_price_int + "元可用");
            } else {
                tvCoupon.setText(face_price_text);
                sale(activity_type, facePriceDouble);
                Log.e("consultingFeeMinus", consultingFeeMinus + "");
                // The field changes only after the minimum check passes, so a rejected coupon
                // leaves the previous choice and amounts in effect.
                this.coupon_id = coupon_id;
            }
        }
    }

    /**
     * Always recomputes from consultingFee, never from the previous result, so a second coupon
     * replaces the first instead of stacking. For "coupon", face 30 on a fee of 200 gives 170 and
     * shows - ¥ 30. For "discount", the face price counts in tenths, so face 8 gives 200 × 0.8 =
     * 160 with a discount of 40. Any other type leaves both amounts as they were but still
     * rewrites the real-amount row.
     */
    public void sale(String activity_type, double facePriceDouble) {
        double discountFee;
        if ("coupon".equals(activity_type)) {
            consultingFeeMinus = consultingFee - facePriceDouble;
            tvPayCoupon.setText("- ¥ " + StringUtils.formatDecimal(facePriceDouble));
        } else if ("discount".equals(activity_type)) {
            consultingFeeMinus = consultingFee * (facePriceDouble / 10);
            discountFee = consultingFee - consultingFee * (facePriceDouble / 10);
            tvPayCoupon.setText("- ¥ " + StringUtils.formatDecimal(discountFee));
        }
        tvPayReal.setText("¥ " + StringUtils.formatDecimal(consultingFeeMinus));
    }

    /**
     * 异步请求，创建邀请
     * @result int id;
     */
    class InvitedAsyncTask extends BaseAsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PayInvitedActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Sends the full consultingFee. Any coupon travels only with the later payment
            // request, as coupon_id.
            String s = VCAPI.INVITE_COMMENT(invite_type, content
                    , String.valueOf(investor_id), String.valueOf(program_id)
                    , String.valueOf(consultingFee));
            return s;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // A malformed reply, or a null data field, throws inside the try and shows the
                // payment-error toast.
                JSONObject parse = (JSONObject) JSON.parse(s);
                int code = parse.getIntValue("code");
                String message = parse.getString("message");
                if (Constants.SUCCESS == code) {
                    String data = parse.getString("data");
                    JSONObject parseObject = (JSONObject) JSON.parse(data);
                    id = parseObject.getIntValue("id");
                    // The confirmation dialog opens only after id is set, so either payment task
                    // it starts sends the new invitation.
                    balancePayDialog();
                } else {
                    ToastUtil.show(message, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("支付异常", false);
            }
        }
    }

    /**
     * Pays the created invitation from the wallet with the chosen coupon_id.
     */
    class BalanceAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PayInvitedActivity.this, "");
        }

        @Override
        protected String doInBackground(Void... params) {
            String data = VCAPI.PAY_INVITED(String.valueOf(id), "wallet", String.valueOf(coupon_id));
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                UIUtil.cancelLoading();
                // On success the payload is nested twice: data is a JSON string whose own data
                // string holds created_at and expire_at. These are passed with the display fields
                // to the success screen. A failure shows the server message in a dialog rather
                // than a toast.
                JSONObject parse = (JSONObject) JSON.parse(s);
                int code = parse.getIntValue("code");
                String message = parse.getString("message");
                if (Constants.SUCCESS == code) {
                    String data = parse.getString("data");
                    JSONObject parse1 = (JSONObject) JSON.parse(data);
                    String data1 = parse1.getString("data");
                    JSONObject parse2 = (JSONObject) JSON.parse(data1);
                    String created_at = parse2.getString("created_at");
                    int expire_at = parse2.getIntValue("expire_at");
                    ActivityUtils.getInstance().enterPaySuccess(PayInvitedActivity.this, created_at, expire_at, investors_name, programName, type_profile, avatarUrl, consultingFee);
                } else {
                    showMsg(message, "", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("支付异常", false);
            }
        }
    }

    /**
     * Requests a WeChat charge for the invitation and hands it to a payment activity. The send
     * button stays unclickable from onPreExecute until the task fails or onActivityResult runs.
     */
    class WXPayAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tvSendYaoqing.setClickable(false);
        }

        @Override
        protected String doInBackground(Void... params) {
            String data = VCAPI.PAY_INVITED(String.valueOf(id), "pingpp_wx", String.valueOf(coupon_id));
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject parse = (JSONObject) JSON.parse(s);
                int code = parse.getIntValue("code");
                String message = parse.getString("message");
                parse.getString("wetoken");
                if (Constants.SUCCESS == code) {
                    String data = parse.getString("data");
                    JSONObject parse1 = (JSONObject) JSON.parse(data);
                    String charge = parse1.getString("charge");
                    // Kept in fields rather than locals because onActivityResult needs them after
                    // the payment activity returns.
                    created_at = parse1.getString("created_at");
                    expire_at = parse1.getIntValue("expire_at");
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    // Targets wxapi.WXPayEntryActivity under this app's own package name and
                    // passes the charge under the com.pingplusplus charge extra key.
                    ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                    intent.setComponent(componentName);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                    startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                } else {
                    tvSendYaoqing.setClickable(true);
                    ToastUtil.show(message, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tvSendYaoqing.setClickable(true);
                ToastUtil.show("支付异常", false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-enables the send button for every result, including other request codes.
        tvSendYaoqing.setClickable(true);
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // Only a RESULT_OK reply is read. "success" opens the success screen with the fields
            // stored by WXPayAsyncTask. "cancel" and "fail" show a dialog, and "invalid" adds
            // error_msg and extra_msg to it. Any other pay_result changes nothing.
            if (resultCode == RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {
                    ActivityUtils.getInstance().enterPaySuccess(this, created_at, expire_at, investors_name, programName, type_profile, avatarUrl, consultingFee);
                } else if ("cancel".equals(result)) {
                    showMsg("支付状态：", "", "邀请点评支付已取消");
                } else if ("fail".equals(result)) {
                    showMsg("支付状态：", "", "邀请点评支付失败");
                } else if ("invalid".equals(result)) {
                    String errorMsg = data.getExtras().getString("error_msg");
                    String extraMsg = data.getExtras().getString("extra_msg");
                    showMsg(result, errorMsg, extraMsg);
                }
            }
        }
    }

    /**
     * Appends each non-null, non-empty part on a new line. For example, ("T", "", "x") gives T
     * followed by x on the next line.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(PayInvitedActivity.this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", null);
        builder.create().show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showTitleBar() {
        this.setTitle("预约待支付");
        // The title-bar item closes the screen and records a back-click analytics event.
        this.addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayInvitedActivity.this.finish();
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePayBack");
            }
        });
    }

    /**
     * Builds the confirm dialog from the eixt_dialog layout through customDialog, then wires its
     * buttons. Both buttons dismiss the dialog returned by getDialog when there is one.
     */
    public void balancePayDialog() {
        View view = View.inflate(this, R.layout.eixt_dialog, null);
        customDialog(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ensure = (TextView) view.findViewById(R.id.ensure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        if ("weixin".equals(identify)) {
            // The text quotes consultingFeeMinus, the amount after any coupon, not the listed fee.
            tv_content.setText("确认使用微信支付" + StringUtils.formatDecimal(consultingFeeMinus) + "元");
        } else if ("yue".equals(identify)) {
            tv_content.setText("确认使用余额支付" + StringUtils.formatDecimal(consultingFeeMinus) + "元");
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePayNo");
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                if ("weixin".equals(identify)) {
                    // WeChat payment also needs the client app installed and supported. Otherwise
                    // only a toast appears and no payment task starts.
                    if (PayUtils.isWXAppInstalledAndSupported(PayInvitedActivity.this)) {
                        new WXPayAsyncTask().execute();
                    } else {
                        ToastUtil.show("请先安装微信客户端", false);
                    }
                } else if ("yue".equals(identify)) {
                    new BalanceAsyncTask().execute();
                }
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePayYes");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that no more events reach this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
