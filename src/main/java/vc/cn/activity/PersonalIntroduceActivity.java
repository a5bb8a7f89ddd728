/*
 * Edits a personal introduction against a 300-character counter, prefilled from the content intent
 * extra, with the remaining count driven by the TextWatcher callbacks. Save sends non-empty text
 * to the server through SaveProfileAsyncTask. On a success code the activity returns result code 5
 * with the text under personalIntroduce and finishes. The back action finishes without saving.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class PersonalIntroduceActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_editprofile)
    EditText etEditprofile;
    @Bind(R.id.et_profile_length)
    TextView etProfileLength;
    /**
     * Must equal the literal 300 in showTitleBar, or the prefilled count and the count after the
     * first edit disagree.
     */
    private int MAXLENTH = 300;
    private int Rest_Length = MAXLENTH;
    private static final int FIVE = 5;
    private String content = "";

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_introduce);
        ButterKnife.bind(this);
        showTitleBar();
    }

    private void showTitleBar() {
        //获取个人介绍
        content = getIntent().getStringExtra("content");
        setTitle("个人介绍");
        if (!StringUtils.isEmpty(content)) {
            etEditprofile.setText(content);
            Editable editable = etEditprofile.getText();
            etEditprofile.setSelection(editable.length());
            // The prefill happens before initProfile attaches the watcher, so the count is set
            // directly: 120 prefilled characters show 180. Rest_Length stays at 300 until the
            // first edit.
            etProfileLength.setText(String.valueOf(300 - editable.length()));
        }
        initProfile();
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addItemText(false, true, addRightView(this, "保存"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String profile = etEditprofile.getText().toString();
                // Empty text only shows a toast, and no request is sent.
                if (StringUtils.isEmpty(profile)) {
                    Toast.makeText(PersonalIntroduceActivity.this, "请输入个人介绍", Toast.LENGTH_LONG).show();
                } else {
                    new SaveProfileAsyncTask().execute(profile);
                }
            }
        });
    }

    private void initProfile() {
        etEditprofile.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shows the remainder from the previous change; afterTextChanged replaces it once
        // onTextChanged has recomputed it.
        etProfileLength.setText(String.valueOf(Rest_Length));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Recomputed on every change. With a limit of 300, 298 characters gives 2.
        Rest_Length = MAXLENTH - etEditprofile.getText().length();
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Displays what onTextChanged just stored, so the counter matches the text after each
        // edit.
        etProfileLength.setText(String.valueOf(Rest_Length));
    }

    class SaveProfileAsyncTask extends BaseAsyncTask<String, Void, String> {
        String introduce;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PersonalIntroduceActivity.this, "");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Stored in a field because onPostExecute receives only the server response but needs
            // the text for the result Intent.
            introduce = strings[0];
            String data = VCAPI.UPDATE_PROFILE(introduce);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Dismissed first, so the indicator clears on every outcome. An empty response or a
            // code other than Constants.SUCCESS leaves the screen open with no message.
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                JSONObject jsonObject = (JSONObject) JSON.parse(s);
                int code = jsonObject.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    ToastUtil.show("保存成功", true);
                    Intent intent = new Intent();
                    intent.putExtra("personalIntroduce", introduce);
                    // The result code is FIVE, not RESULT_OK, so the caller must match 5 to read
                    // personalIntroduce.
                    setResult(FIVE, intent);
                    finish();

                }
            }
        }
    }
}
