/*
 * Books shares in a group-investment project and pays the reservation fee. The launching Intent
 * supplies the minimum share count, per-share price, fee and project id; plus and minus buttons
 * change the count, which never drops below that minimum. The chosen payment channel arrives as an
 * EventBus PayWayEvent, and a confirm dialog starts PaymentTask, whose success response starts
 * Pay2AsyncTask; that task opens the payment screen for a result. onActivityResult and PaymentTask
 * can both end in enterCrowdActivity. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package vc.cn.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.DialogManager;
import vc.cn.util.PayUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

/**
 * 预约合投
 */
public class AppointCrowdsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.crowds_count)
    TextView crowdsCount;
    @Bind(R.id.invest_count)
    TextView investCount;
    @Bind(R.id.appoint_money)
    TextView appointMoney;
    @Bind(R.id.invest_fee)
    TextView investFee;
    @Bind(R.id.now_pay)
    TextView nowPay;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;

    private float total_money;
    private int crowds_id;

    private String from;
    private String reservation_fee;
    private static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * Holds "weixin" or "yue"; only onEventMainThread changes it, and the confirm dialog and its
     * ensure button both branch on it.
     */
    private String identify = "weixin";/**默认使用微信支付*/
    /**
     * Current share count; it starts at the minimum parsed from mini_slice and changes only
     * through the plus and minus buttons, with no upper bound in this class.
     */
    private int count;
    private String mini_slice;
    private String per_finance;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_crowds);
        ButterKnife.bind(this);
        // Registration has to happen before the pay-way dialog can post its PayWayEvent, or the
        // channel choice is never received.
        EventBus.getDefault().register(this);
        showTitleBar();
        // initView writes into the bound TextViews, so it must run after ButterKnife.bind.
        initView();
        initData();
    }

    private void initView() {
        from = getIntent().getStringExtra("from");
        mini_slice = getIntent().getStringExtra("mini_slice");/**最低投资份数*/
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric extra, so
        // callers must pass "mini_slice" as a digit string.
        count = Integer.parseInt(mini_slice);/**最低投资份数*/
        investCount.setText(mini_slice)/**投资份数*/;
        per_finance = getIntent().getStringExtra("per_finance")/**每份多少钱*/;
        investFee.setText(per_finance);
        reservation_fee = getIntent().getStringExtra("reservation_fee");/**预约金额*/
        // -1 marks a missing project id; both payment paths check for it and send nothing in that
        // case.
        crowds_id = getIntent().getIntExtra("crowds_id", -1);
        crowdsCount.setText(mini_slice)/**投资份数*/;
        // The fee and per-share price are shown as received strings; no amount is computed from
        // count and price here.
        appointMoney.setText(reservation_fee + "元");
    }

    private void initData() {
    }


    private void showTitleBar() {
        setTitle("预约合投");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * EventBus delivers to this method on the main thread, so it can touch views. An identify
     * other than the two known keys is still stored, but the label keeps its old text.
     */
    public void onEventMainThread(AmayaEvent.PayWayEvent event) {
        identify = event.identify;
        if ("weixin".equals(identify)) {
            tvPayWay.setText("使用微信钱包支付,");
        } else if ("yue".equals(identify)) {
            tvPayWay.setText("使用余额支付,");
        }
    }


    @Override
    @OnClick({R.id.iv_plus, R.id.now_pay, R.id.ll_pay_way, R.id.crowds_risk, R.id.crowds_know, R.id.iv_minus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:
                count++;
                crowdsCount.setText(String.valueOf(count));
                break;
            case R.id.iv_minus:
                // The count is decremented first and then checked: with mini_slice "2" and count
                // 2, count becomes 1, is reset to 2, and the method returns without touching the
                // label.
                count--;
                if (count < Integer.parseInt(mini_slice)) {
                    count = Integer.parseInt(mini_slice);
                    return;
                } else {
                    crowdsCount.setText(String.valueOf(count));
                }
                break;
            case R.id.ll_pay_way:
                // The fee string is parsed as a float and cast to int, so "99.5" reaches the
                // dialog as 99.
                DialogManager.getInstance().showPayDialog(this, identify, (int) Float.parseFloat(reservation_fee)/**金额*/);
                break;
            case R.id.crowds_risk:
                Intent intent = new Intent(AppointCrowdsActivity.this, BaseWebViewActivity.class);
                intent.putExtra("from", "risk");/**风险提示界面*/
                intent.putExtra("url", AmayaUrls.getBaseServerUrl() + "crowds/risk_note_for_app");
                startActivity(intent);
                break;
            case R.id.crowds_know:
                Intent intent1 = new Intent(AppointCrowdsActivity.this, CrowdsKnowActivity.class);
                startActivity(intent1);
                break;
            case R.id.now_pay:
                balancePayDialog();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-enables the pay button on every return, before the request code is checked, undoing
        // the disable done in the WeChat branch.
        nowPay.setClickable(true);
        if (requestCode == REQUEST_CODE_PAYMENT) {
            // Any result code other than RESULT_OK shows no message.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {
                    enterCrowdActivity();
                } else if ("cancel".equals(result)) {
                    UIUtil.showMsg(this, "支付状态：", "", "您已经取消支付");
                } else if ("fail".equals(result)) {
                    UIUtil.showMsg(this, "支付状态：", "", "支付失败");
                } else if ("invalid".equals(result)) {
                    // For an invalid payment the result key itself is the dialog title, followed
                    // by the two detail strings.
                    String error_msg = data.getExtras().getString("error_msg");
                    String extra_msg = data.getExtras().getString("extra_msg");
                    UIUtil.showMsg(this, result, error_msg, extra_msg);
                }
            }
        }
    }

    /**
     * 使用余额支付或微信支付
     */
    public void balancePayDialog() {
        View view = View.inflate(this, R.layout.eixt_dialog, null);
        customDialog(view);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ensure = (TextView) view.findViewById(R.id.ensure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // For any other identify the content text stays as the layout sets it.
        if ("weixin".equals(identify)) {
            tv_content.setText("确认使用微信支付" + reservation_fee + "元");
        } else if ("yue".equals(identify)) {
            tv_content.setText("确认使用余额支付" + reservation_fee + "元");
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is null-checked because getDialog may have nothing to return.
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                if ("weixin".equals(identify)) {
                    if (PayUtils.isWXAppInstalledAndSupported(AppointCrowdsActivity.this)) {
                        /**点击后禁用，支付结果返回时再恢复*/
                        nowPay.setClickable(false);
                        if (crowds_id != -1) {
                            // The WeChat branch sends mini_slice as the share count and an empty
                            // channel, while the wallet branch below sends count and "wallet".
                            new PaymentTask().execute(String.valueOf(crowds_id),/**合投项目id*/
                                    mini_slice/**最小投资份数*/,
                                    reservation_fee/**预约金额*/,
                                    "");
                        }
                    } else {
                        ToastUtil.show("请先安装微信客户端", false);
                    }
                } else if ("yue".equals(identify)) {
                    if (crowds_id != -1) {
                        new PaymentTask().execute(String.valueOf(crowds_id),
                                String.valueOf(count),/**购买份数*/
                                reservation_fee,
                                "wallet");

                    }
                }
            }
        });
    }


    /**
     * First request, with params crowds_id, share count, fee and channel. Code 20000 goes on to
     * Pay2AsyncTask with the returned charge. 20001 means the project has ended. 10000 means the
     * order is already settled. The loading shown here is cancelled when the answer comes, and
     * Pay2AsyncTask.onPostExecute cancels it again.
     */
    class PaymentTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            UIUtil.showLoading(AppointCrowdsActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // The fee comes from the reservation_fee field rather than params[2]; both callers
            // pass that same field, so the value matches.
            String data = VCAPI.postPay(params[0], params[1], reservation_fee, params[3]);/**crowds_id,份数,预约金额,支付渠道*/
            return data;
        }

        @Override
        protected void onPostExecute(String data) {
            UIUtil.cancelLoading();
            // An empty response only cancels the loading, with no message to the user.
            if (!StringUtils.isEmpty(data)) {
                JSONObject json = JSON.parseObject(data);
                if (json != null) {
                    int code = json.getIntValue("code");
                    String message = json.getString("message");
                    if (20000 == code) {
                        String s = json.getString("data");
                        JSONObject js = JSON.parseObject(s);
                        if (js != null) {
                            String charge = js.getString("charge");
                            if (crowds_id != -1) {
                                // This second request sends the current count rather than
                                // mini_slice, and its channel is fixed to "wx" whichever branch
                                // started the payment.
                                new Pay2AsyncTask().execute(String.valueOf(crowds_id),
                                        charge/**charge*/,
                                        "wx"/**payChannel*/,
                                        String.valueOf(count),/**购买份数*/
                                        reservation_fee/**预约的金额*/);
                            }
                        }
                    } else if (20001 == code) {
                        UIUtil.showMsg(AppointCrowdsActivity.this, "提示", "该合投项目已经结束", "无法再预约");
                    } else if (Constants.SUCCESS == code) {
                        enterCrowdActivity();
                    }
                }
            }
        }
    }


    /**
     * Second request, started only from PaymentTask on code 20000. It has no onPreExecute, so no
     * loading shows while it runs; on SUCCESS it passes the returned charge to the payment screen.
     */
    class Pay2AsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Params in order: project id, charge, channel, share count, reservation fee.
            String data = VCAPI.postPay2(params[0], params[1], params[2], params[3], params[4]);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                JSONObject json = JSON.parseObject(s);
                if (json != null) {
                    int code = json.getIntValue("code");
                    String message = json.getString("message");
                    if (Constants.SUCCESS == code) {
                        String data = json.getString("data");
                        JSONObject js = JSON.parseObject(data);
                        if (js != null) {
                            String charge = js.getString("charge");
                            Intent intent = new Intent();
                            String packageName = getPackageName();
                            // The target class name is built from the app's own package name, so
                            // the payment entry activity must sit in its ".wxapi" subpackage; its
                            // answer comes back to onActivityResult under REQUEST_CODE_PAYMENT.
                            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                            intent.setComponent(componentName);
                            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
                            startActivityForResult(intent, REQUEST_CODE_PAYMENT);
                        }
                    }
                }
            }
        }
    }

    /**
     * 进入合投界面
     */
    public void enterCrowdActivity() {
        // Coming from the crowds list, the list is told to refresh through an event and this
        // screen closes. From anywhere else HeEvent(true) is posted and WebViewCrowdsActivity
        // opens, and this activity stays on the back stack.
        if ("crowds_list".equals(from)) {
            EventBus.getDefault().post(new AmayaEvent.CrowdsListEvent());
            finish();
        } else {
            EventBus.getDefault().post(new AmayaEvent.HeEvent(true));
            Intent intent = new Intent(AppointCrowdsActivity.this, WebViewCrowdsActivity.class);
            intent.putExtra("crowds", "crowds");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the destroyed activity and
        // still try to deliver PayWayEvents to it.
        EventBus.getDefault().unregister(this);
    }

}
