/*
 * Lets the user withdraw wallet balance to WeChat. onCreate binds views, sets the title bar, calls
 * getData and attaches an amount watcher, and getData fills the WeChat profile from shared
 * preferences and requests wallet transactions. Replies arrive in handleJsonString, which routes
 * by URL prefix: the transactions reply sets balance and webview_token and shows the balance, and
 * the withdraw reply either opens the success screen or shows the server message. The watcher and
 * onClick check the typed amount against balance and a 50 minimum, and enable the withdraw button
 * only when it passes.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;

public class MineWalletWithWeChartActivity extends BaseActivity {

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_wechart_name)
    TextView tvWechartName;
    @Bind(R.id.tv_wechatr_id)
    TextView tvWechatrId;
    @Bind(R.id.ll_wechart_info)
    LinearLayout llWechartInfo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_money_count)
    EditText etMoneyCount;
    @Bind(R.id.tv_prefer_title)
    LinearLayout tvPreferTitle;
    @Bind(R.id.tv_money_count)
    TextView tvMoneyCount;
    @Bind(R.id.tv_withdraws)
    TextView tvWithdrawsAll;
    @Bind(R.id.ll_paycount)
    LinearLayout llPaycount;
    @Bind(R.id.tv_with_draw)
    TextView tvWithDraw;
    @Bind(R.id.ll_bottom_two_btn)
    LinearLayout llBottomTwoBtn;
    @Bind(R.id.ll_pay_note_view)
    LinearLayout llPayNoteView;
    @Bind(R.id.vs_over_limit)
    TextView vsOverLimit;
    /**
     * Balance text from the last successful transactions reply, with any trailing ".0" removed;
     * null until then. The watcher and the withdraw-all click both read it.
     */
    public String balance;
    /**
     * Token from the transactions reply, forwarded to the success screen after a withdrawal.
     */
    private String webview_token;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }
    /**
     * Stays false until the first transactions or withdraw reply is handled, so the onResume right
     * after onCreate does not repeat the request onCreate already sent.
     */
    boolean initFinish = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet_wechart);
        ButterKnife.bind(this);

        showTitleBar();
        getData();
        // balance is still null here, so the watcher only does format checks until the
        // transactions reply arrives.
        setPricePoint(etMoneyCount);//可以setText，且只能输入两个小数

    }

    private void getData() {
        setWeChartDate();
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).walletTransactions(1);
    }

    private void setWeChartDate() {
        String ithdraw_weixin_avatar = AmayaSPUtil.getString("withdraw_weixin_avatar", "");
        String ithdraw_weixin_nickname = AmayaSPUtil.getString("ithdraw_weixin_nickname", "");


        AmayaImageLoader.getInstance().displayImage(ithdraw_weixin_avatar, ivAvatar, UIUtil.getDIO(R.drawable.none_prm));
        // The stored nickname is formatted into the wechart_id string for tvWechatrId, while
        // tvWechartName shows the logged-in user's name.
        String waikiki = String.format(getResources().getString(R.string.wechart_id), ithdraw_weixin_nickname);
        String userName = getLogin().getName();

        tvWechartName.setText(userName);
        tvWechatrId.setText(waikiki);

    }

    private void showTitleBar() {
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UmengClick.clickEvent(true, XApplication.getContext(), "MineWalletWithWeChartBackBtn");
            }
        });
        setTitle("提现到微信");
    }

    /**
     * Every reply cancels the loading dialog, whatever its URL. The two prefixes pick the handler,
     * and 1 is returned in all cases.
     */
    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);
        UIUtil.cancelLoading();
        if (urlId.startsWith(AmayaUrls.WALLET_TRANSACTIONS)) {
            dealTransactionsToUI(jsonString);
            initFinish=true;

        }

        if (urlId.startsWith(AmayaUrls.WECHART_WITHDRAW)) {//提交
            updateUI(jsonString);
            initFinish=true;

        }
        return 1;
    }

    /**
     * A success code shows a toast, opens MineWalletWithdrawSuccessActivity with webview_token and
     * closes this screen. Any other code toasts the reply's message, and a JSON error is only
     * printed, with nothing shown to the user.
     */
    private void updateUI(String result) {
        Log.d("updateUI", result);
        try {
            JSONObject resultJson = new JSONObject(result);
            int code = resultJson.getInt("code");
            if (code == Constants.SUCCESS) {
                ToastUtil.show("提现成功");
                Intent intent = new Intent();
                intent.setClass(this, MineWalletWithdrawSuccessActivity.class);
                intent.putExtra("webview_token", webview_token);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                finish();
            } else {
                String message = resultJson.getString("message");
                ToastUtil.show(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when code is SUCCESS; any other code leaves balance and its text unchanged, and
     * any exception is printed and ignored.
     */
    private void dealTransactionsToUI(String result) {
        Log.d("tin1TransactionsToUI", result);
        try {
            JSONObject resultJson = new JSONObject(result);
            int code = resultJson.getInt("code");
            if (code == Constants.SUCCESS) {
                webview_token = resultJson.getString("webview_token");
                String data = resultJson.getString("data");
                JSONObject json_data = new JSONObject(data);
                balance = json_data.getString("balance");
                // drop a trailing ".0" so whole amounts show without decimals
                if (balance.endsWith(".0")) {
                    // For example "120.0" becomes "120", while "120.50" and "120" are left as they
                    // are.
                    balance = balance.substring(0, balance.length() - 2);
                }
                String money_count = String.format(getResources().getString(R.string.pay_note), balance);
                tvMoneyCount.setText(money_count);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(initFinish) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    //控制EditText输入框只能到两位数
    public void setPricePoint(final EditText editText) {

        // All work happens in onTextChanged. Each setText call inside it fires the watcher again
        // with the corrected text, so every correction is then checked like typed input.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The balance check runs only for non-empty text that does not start with a point,
                // and only once balance is loaded. With balance "80", typing "90" shows the
                // over-limit message and disables the button, while "70" re-enables it and
                // restores the pay note.
                if (s.length() > 0 && !s.toString().startsWith(".") && balance != null) {

                    if (Double.parseDouble(s.toString()) > Double.parseDouble(balance)) {
                        llPayNoteView.setVisibility(View.GONE);
                        vsOverLimit.setVisibility(View.VISIBLE);
                        vsOverLimit.setText("输出金额超过零钱余额");
                        setWithDrawEnable(false);
                    } else {
                        setWithDrawEnable(true);
                        if (llPayNoteView.getVisibility() == View.GONE) {
                            llPayNoteView.setVisibility(View.VISIBLE);
                        }
                        if (vsOverLimit.getVisibility() == View.VISIBLE) {
                            vsOverLimit.setVisibility(View.GONE);
                        }
                    }

                }
                // Empty text leaves nothing to withdraw, so the button is disabled.
                if (s.toString().isEmpty()) {
                    setWithDrawEnable(false);
                }
                if (s.toString().contains(".")) {
                    // More than two decimals are cut to two. "12.345" has its point at index 2 and
                    // 6-1-2=3 digits after it, so it becomes subSequence(0, 5) = "12.34" and the
                    // cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }

                    // This minimum check runs only when the text contains a point, so "30.5" shows
                    // the 50-yuan message and disables the button. Whole numbers are checked
                    // against 50 in onClick.
                    if (!s.toString().startsWith(".") && Double.parseDouble(s.toString()) < Double.parseDouble("50")) {
                        llPayNoteView.setVisibility(View.GONE);
                        vsOverLimit.setVisibility(View.VISIBLE);
                        vsOverLimit.setText("提现金额不能少于50元");
                        setWithDrawEnable(false);
                    } else if (balance != null && (s.toString().startsWith(".")
                            || Double.parseDouble(s.toString()) <= Double.parseDouble(balance))) {
                        // Reached only once balance is loaded, for text starting with a point or a
                        // value within balance; the button is re-enabled and the pay note swapped
                        // back in.
                        setWithDrawEnable(true);
                        if (llPayNoteView.getVisibility() == View.GONE) {
                            llPayNoteView.setVisibility(View.VISIBLE);
                        }
                        if (vsOverLimit.getVisibility() == View.VISIBLE) {
                            vsOverLimit.setVisibility(View.GONE);
                        }
                    }

                }

                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0" with the
                // cursor at 1, and the return skips the length update below.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

                // The length limit is 12 characters, raised to 13 when 12 characters end in a
                // point. For example, 11 digits plus "." can still take one decimal digit.
                boolean ismax = false;
                if (s.length() == 12) {
                    if (s.toString().endsWith(".")) {
                        ismax = true;
                    }
                }
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ismax ? 13 : 12)});

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Withdraw re-checks the 50 minimum on the parsed text before sending. Withdraw-all copies
     * balance into the field, which runs the watcher's checks on it.
     */
    @OnClick({R.id.tv_with_draw, R.id.tv_withdraws})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_with_draw:

                if (Double.parseDouble(etMoneyCount.getText().toString()) < 50.00) {
                    ToastUtil.show("提现金额不能少与50元");
                } else {
                    request_withdraw(etMoneyCount.getText().toString());
                }
                break;
            case R.id.tv_withdraws:
                etMoneyCount.setText(balance);
                break;

        }
    }

    private void request_withdraw(String amount) {
        // The reply comes back through handleJsonString under the WECHART_WITHDRAW prefix and is
        // handled by updateUI.
        VCAPI.getInstance(getVcHttpInterface()).wechartWithDraw(amount, "weixin");
    }

    private void setWithDrawEnable(boolean isEnable) {
        tvWithDraw.setBackgroundColor(getResources().getColor(isEnable ? R.color.active_colors : R.color.graya));
        tvWithDraw.setEnabled(isEnable);
    }

}
