/*
 * Shows a payment-method picker with a WeChat row and a balance row, marks the method named in the
 * arguments, and fetches the account balance in the background. When the balance arrives it is
 * written into tvBalance. The balance row becomes unclickable if the balance is below the fee or
 * the request fails. A tap on either row records the choice, posts it on the default EventBus as a
 * PayWayEvent and closes the dialog. Views are bound in onCreateView and unbound in onDestroyView,
 * so the balance callback may run after the fields are already null.
 */
package vc.cn.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.util.StringUtils;
import vc.cn.util.Constants;

/**
 * 支付窗口
 */
public class PayDialog extends DialogFragment {

    @Bind(R.id.iv_weixin_check)
    ImageView ivWeixinCheck;

    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Bind(R.id.iv_yue_check)
    ImageView ivYueCheck;

    @Bind(R.id.rl_yue)
    RelativeLayout rlYue;

    /**
     * Read from the "consultingFee" argument. fee holds the same amount as formatted text, and
     * onPostExecute parses that text back for the balance comparison.
     */
    private double consultingFeeMinus;
    /**
     * Set only by OnClick, and it is the value carried by PayWayEvent.
     */
    private String identify;
    private String fee;

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //width和height按屏幕的百分比设置
        int dialoWidth = (int) (dm.widthPixels * (0.7));
        // The width is 70% of the current screen width, truncated to int: a 1080 px screen gives
        // 756 px. The height wraps the content.
        getDialog().getWindow().setLayout(dialoWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, and the content
        // is set after onCreateView returns, so this call comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.pay_view_dialog, container);
        // Binding must come before initView and initData because both use the bound fields.
        // execute() runs onPreExecute at once, and that writes tvBalance.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The arguments Bundle must be set before the dialog is shown. A missing "consultingFee"
        // reads as 0.0.
        Bundle b = getArguments();
        consultingFeeMinus = b.getDouble("consultingFee");
        fee = StringUtils.formatDecimal(consultingFeeMinus);
        String identity = b.getString("identify");

        // Only "weixin" and "yue" change the check marks; any other value leaves the layout's own
        // visibility. This local value is not stored in the identify field.
        if ("weixin".equals(identity)) {
            ivWeixinCheck.setVisibility(View.VISIBLE);
            ivYueCheck.setVisibility(View.GONE);
        } else if ("yue".equals(identity)) {
            ivWeixinCheck.setVisibility(View.GONE);
            ivYueCheck.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        new GetBalanceAsyncTask().execute();
    }

    /**
     * The binder attaches this method only to rl_weixin and rl_yue, so one of the two cases always
     * runs and identify is set before it is posted.
     */
    @OnClick({R.id.rl_weixin, R.id.rl_yue})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                ivWeixinCheck.setVisibility(View.VISIBLE);
                ivYueCheck.setVisibility(View.GONE);
                identify = "weixin";
                break;
            case R.id.rl_yue:
                ivWeixinCheck.setVisibility(View.GONE);
                ivYueCheck.setVisibility(View.VISIBLE);
                identify = "yue";
                break;
        }
        // Listeners on the default EventBus receive "weixin" or "yue". The dialog then dismisses
        // itself even if the choice did not change.
        EventBus.getDefault().post(new AmayaEvent.PayWayEvent(identify));
        dismiss();
    }

    /**
     * Fetches the balance off the main thread. onPreExecute and onPostExecute run on the main
     * thread, so they may touch the views.
     */
    class GetBalanceAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tvBalance.setText("正在获取余额...");
        }

        @Override
        protected String doInBackground(Void... voids) {
            String result = VCAPI.BALANCE();
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Malformed JSON, a missing "data" or "balance", or a non-numeric balance all end
                // in the catch below, which shows a failure text and disables rlYue. When code is
                // not 10000, the loading text stays and rlYue keeps its clickable state.
                JSONObject object = (JSONObject) JSON.parse(s);
                int code = object.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    // getString gives the text of the "data" member, which is parsed a second time
                    // to read "balance".
                    String data = object.getString("data");
                    JSONObject o = (JSONObject) JSON.parse(data);
                    String balance = o.getString("balance");
                    String str = "余额剩余" + balance + "元";
                    double v = Double.parseDouble(balance);
                    // When the balance is lower than the fee, the text gets a red suffix and the
                    // balance row stops taking taps. Otherwise the row is made clickable again.
                    if (v < Double.parseDouble(fee)) {
                        str = str + "(余额不足)";
                        SpannableString spannableString = new SpannableString(str);
                        ForegroundColorSpan redSapn = new ForegroundColorSpan(getResources().getColor(R.color.viewfinder_laser));
                        // The span starts after "余额剩余" (4 chars), the balance text and "元" (1
                        // char). For balance "12.5" the start is 4+4+1=9 in "余额剩余12.5元(余额不足)", so
                        // only the trailing "(余额不足)" is colored.
                        spannableString.setSpan(redSapn, "余额剩余".length() + balance.length() + "元".length(),
                                str.length(),
                                0);
                        tvBalance.setText(spannableString);
                        rlYue.setClickable(false);
                    }else {
                        rlYue.setClickable(true);
                        tvBalance.setText(str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After onDestroyView unbinds, tvBalance is null. The NullPointerException from
                // the try lands here, and this check keeps the handler from throwing a second
                // time.
                if (tvBalance != null) {
                    tvBalance.setText("获取余额失败");
                    rlYue.setClickable(false);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound fields through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
