/*
 * Edits a one-line personal profile against a 20-character counter, prefilled from the profile
 * intent extra, with the same watcher-driven remaining count as the introduction editor. Save
 * sends non-empty text through VCAPI.updateProflie in SaveProfileAsyncTask. On a success code it
 * posts a ProfileEvent carrying the text on the default EventBus and finishes, rather than
 * returning an activity result.
 */
package vc.cn.activity;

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

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class PersonalProfileActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.et_editprofile)
    EditText etEditprofile;
    @Bind(R.id.et_profile_length)
    TextView etProfileLength;

    /**
     * Must equal the literal 20 in showTitleBar, or the prefilled count and the count after the
     * first edit disagree.
     */
    private int MAXLENTH = 20;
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
        setContentView(R.layout.activity_personal_profile);
        ButterKnife.bind(this);
        showTitleBar();
    }

    private void showTitleBar() {
        //获取个人简介
        content = getIntent().getStringExtra("profile");
        setTitle("个人简介");
        if (!StringUtils.isEmpty(content)) {
            etEditprofile.setText(content);
            Editable editable = etEditprofile.getText();
            etEditprofile.setSelection(editable.length());
            // Set directly because the watcher is attached only in initProfile below: 15 prefilled
            // characters show 5. Rest_Length keeps 20 until the first edit.
            etProfileLength.setText(String.valueOf(20 - editable.length()));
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
                // Empty text only shows a toast and sends nothing.
                if (StringUtils.isEmpty(profile)) {
                    Toast.makeText(PersonalProfileActivity.this, "请输入一句话个人简介", Toast.LENGTH_LONG).show();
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
        // Shows the previous remainder; afterTextChanged overwrites it with the value
        // onTextChanged computes.
        etProfileLength.setText(String.valueOf(Rest_Length));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Recomputed on every change. With a limit of 20, 18 characters gives 2.
        Rest_Length = MAXLENTH - etEditprofile.getText().length();
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Displays the remainder stored by onTextChanged, so the counter tracks the text after
        // each edit.
        etProfileLength.setText(String.valueOf(Rest_Length));
    }

    class SaveProfileAsyncTask extends BaseAsyncTask<String, Void, String> {
        String profile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PersonalProfileActivity.this, "");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Kept so onPostExecute can put the saved text into the ProfileEvent.
            profile = strings[0];
            String data = VCAPI.updateProflie(profile);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Cleared before parsing, so the indicator goes away even when the response is empty
            // or the code is not Constants.SUCCESS; in both cases the screen stays open with no
            // message.
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                JSONObject jsonObject = (JSONObject) JSON.parse(s);
                int code = jsonObject.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    ToastUtil.show("保存成功", true);
                    // Delivered to whatever is registered for ProfileEvent. This activity never
                    // registers itself and sets no activity result.
                    EventBus.getDefault().post(new AmayaEvent.ProfileEvent(profile));
                    finish();
                }
            }
        }
    }
}
