/*
 * Edits and saves the paid-comment description for one user. onCreate fills the editor from the
 * consulting_desc extra, puts the cursor at the end and shows how many of 300 characters remain.
 * The activity is itself the TextWatcher that keeps that counter current. The Save title item
 * starts SavePayComment, which posts the text and user id. On success it stores the returned
 * description in shared preferences, sets result 502 and finishes.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class PayCommentActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_editname)
    EditText etEditname;
    @Bind(R.id.tv_count)
    TextView tvCount;

    /**
     * This is the limit behind the remaining-count display. Rest_Length starts equal to it and is
     * recomputed on each change.
     */
    private int MAXLENTH = 300;
    private int Rest_Length = MAXLENTH;
    private int userId;
    private String consulting_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_comment);
        ButterKnife.bind(this);
        try {
            // userId is -1 when the extra is absent, and that value is still sent on save.
            userId=getIntent().getIntExtra("userId",-1);
            consulting_desc=getIntent().getStringExtra("consulting_desc");
            etEditname.setText(consulting_desc);
            Editable etext = etEditname.getText();
            etEditname.setSelection(etext.length());
            // Shows the initial remaining count for the prefilled text; for example, a
            // 120-character description shows 180.
            tvCount.setText(String.valueOf(300 - etEditname.getText().toString().length()));

            showTitleBar();
            initProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void initProfile() {
        // The watcher is registered only after the prefill is set, so the prefill triggers no
        // callback.
        etEditname.addTextChangedListener(this);
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Shows the count from the previous change before the edit applies; afterTextChanged then
        // shows the new count.
        tvCount.setText(String.valueOf(Rest_Length));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (Rest_Length >= 0) {
            // The count is recomputed from the whole text rather than from start, before and
            // count; for example, 250 characters give 50.
            Rest_Length = MAXLENTH - etEditname.getText().length();

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        tvCount.setText(String.valueOf(Rest_Length));
    }

    /*************************                    标题栏显示               ************************/
    private void showTitleBar() {
        setTitle("付费点评特色");
        addItemImage(true, true, R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addItemText(false, true, addRightView(this, "保存"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and userId are passed as strings, in the order doInBackground reads
                // them as params[0] and params[1].
                new SavePayComment().execute(etEditname.getText().toString(),String.valueOf(userId));
            }
        });
    }


    //修改付费点评
    class SavePayComment extends BaseAsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PayCommentActivity.this, "");
        }

        String param;
        String data;

        @Override
        protected String doInBackground(String... params) {
           // params[0] is the description and params[1] the user id; the first and last arguments
           // are fixed.
           return VCAPI.PAY_INVESTROS_EDIT("",params[0],params[1],"des");
        }

        @Override
        protected void onPostExecute(final String s) {
            super.onPostExecute(s);
            // Handling waits 300 ms on the activity's handler, then hides the loading indicator
            // and parses the reply.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIUtil.cancelLoading();
                        try {
                            // A reply that is not a JSON object fails the cast, and a null reply
                            // fails on the next call. Both cases reach the catch, which shows the
                            // save-failed toast.
                            JSONObject jsonObject = (JSONObject) JSON.parse(s);
                            int code = jsonObject.getIntValue("code");
                            String message = jsonObject.getString("message");
                            // Any webview_token in the reply is handed to WebViewManager, whether
                            // or not the save succeeded.
                            String webview_token = jsonObject.getString("webview_token");
                            if (!StringUtils.isEmpty(webview_token))
                                WebViewManager.getManager().setWebtoken(webview_token);
                            if (Constants.SUCCESS == code) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonData = (JSONObject) JSON.parse(data);
                                String consulting_desc=jsonData.getString("consulting_desc");
                                AmayaSPUtil.save("consulting_desc",consulting_desc);
                                // Code 502 is returned without a data intent; the new text is
                                // available in preferences under consulting_desc.
                                setResult(502);
                                finish();
                            } else {
                                // On a non-success code the server message is shown and the screen
                                // stays open for another try.
                                ToastUtil.show(message, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show("保存失败", false);
                        }
                    }
            }, 300);

        }
    }

}
