/*
 * Changes a consulting fee. The screen shows the current fee from the intent and, on save, checks
 * that the input is a whole number of at least 100 before sending it with the user id through
 * SavePayComment. The task handles the response 200 ms after it arrives and stores any returned
 * webview_token. On success it saves the fee the server returned through AmayaSPUtil, sets result
 * code 501 and closes; otherwise it shows the server's message.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.WebViewManager;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

/**
 * 更改费用
 */
public class EditPayActivity extends BaseActivity {

    @Bind(R.id.et_pay)
    EditText etPay;
    /**
     * From the userId extra, or -1 if absent; sent as the second task parameter.
     */
    private int userId;
    /**
     * Fee from the intent, or -1 if absent; used only to prefill the input, so a missing extra
     * shows -1 in the field.
     */
    private int consulting_fee;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pay);
        ButterKnife.bind(this);
        userId = getIntent().getIntExtra("userId", -1);
        consulting_fee = getIntent().getIntExtra("consulting_fee", -1);
        etPay.setText(String.valueOf(consulting_fee));
        Editable editable = etPay.getText();
        // Places the cursor after the prefilled fee.
        etPay.setSelection(editable.length());
        showTitleBar();
    }

    private void showTitleBar() {
        setTitle("点评费用");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPayActivity.this.finish();
            }
        });
        addItemText(false, true, addRightView(this, "保存"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pay_money = etPay.getText().toString();
                if (StringUtils.isEmpty(pay_money)) {
                    ToastUtil.show("输入的金额不能为空", true);
                } else {
                    int amount;
                    try {
                        // Catches text that is not a whole int, such as 12.5 or a value beyond
                        // Integer.MAX_VALUE, and stops with a toast.
                        amount = Integer.parseInt(pay_money);
                    } catch (NumberFormatException e) {
                        ToastUtil.show("输入的金额格式不正确", true);
                        return;
                    }
                    // Example: 99 is rejected with a toast, while 100 is sent.
                    if (amount < 100) {
                        ToastUtil.show("输入的金额不能小于100", true);
                    } else {
                        // The field text is sent rather than amount; it already parsed cleanly
                        // above, and the user id goes along as a string.
                        new SavePayComment().execute(etPay.getText().toString(), String.valueOf(userId));
                    }
                }
            }
        });
    }

    class SavePayComment extends BaseAsyncTask<String, Void, String> {

        String param;
        String data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(EditPayActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Background call: the fee text and user id fill the first and third arguments, with
            // an empty second argument and fee as the request type.
            return VCAPI.PAY_INVESTROS_EDIT(params[0], "", params[1], "fee");
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            // Response handling waits 200 ms on handler, and the loading dialog stays up until
            // then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIUtil.cancelLoading();
                    try {
                        JSONObject result = (JSONObject) JSON.parse(s);
                        int code = result.getIntValue("code");
                        String message = result.getString("message");
                        String webview_token = result.getString("webview_token");
                        // The token is stored whenever it is present, even when the code reports
                        // failure.
                        if (!StringUtils.isEmpty(webview_token))
                            WebViewManager.getManager().setWebtoken(webview_token);
                        if (Constants.SUCCESS == code) {
                            String data = result.getString("data");
                            // data holds a nested JSON string; the fee saved locally is the
                            // server's value, not the typed one.
                            JSONObject jsonObject = (JSONObject) JSON.parse(data);
                            int consulting_fee = jsonObject.getIntValue("consulting_fee");
                            AmayaSPUtil.save("consulting_fee", consulting_fee);
                            // Result code 501 tells the caller the fee changed; no result is set
                            // on failure.
                            EditPayActivity.this.setResult(501);
                            EditPayActivity.this.finish();
                        } else {
                            // A non-success code shows the server's message and keeps the screen
                            // open for another try.
                            ToastUtil.show(message, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("保存失败", false);
                    }
                }
            }, 200);
        }

    }
}
