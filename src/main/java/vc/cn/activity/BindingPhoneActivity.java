/*
 * Lets the user bind a phone number by entering it with a verification code. Typing in either
 * input calls isClick, which enables or disables the bind button. Tapping the send-code button
 * calls the API, and handleJsonString takes the reply: it decrypts the returned code into
 * response_verifyCode and starts a 60-second countdown, in which a Timer posts to doActionHandler
 * once a second. Tapping bind runs verify_input against that stored code and then calls the
 * binding API. On success the personal_bind extra decides between posting an EventBus event and
 * opening MainActivity.
 */
package vc.cn.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.RSAUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class BindingPhoneActivity extends TouristBaseActivity{

    @Bind(R.id.phone_num)
    EditText phoneNum;
    @Bind(R.id.textInputLayout_phone)
    TextInputLayout textInputLayoutPhone;
    @Bind(R.id.verify_code)
    EditText verifyCode;
    @Bind(R.id.textInputLayout_code)
    TextInputLayout textInputLayoutCode;
    @Bind(R.id.verify_code_block)
    LinearLayout verifyCodeBlock;
    @Bind(R.id.get_verify_code)
    TextView getVerifyCode;
    @Bind(R.id.ll_verfy_code)
    LinearLayout llVerfyCode;
    @Bind(R.id.tv_binding)
    TextView tvBinding;
    /**
     * Holds the decrypted code from the last send-code reply and stays empty until a reply
     * arrives, so verify_input rejects every entry before then because a six-character entry never
     * equals it.
     */
    private String response_verifyCode = "";
    /**
     * Seconds left in the countdown. doActionHandler decrements it before using it and resets it
     * to 60 when it reaches 0.
     */
    private int min = 60;
    private Timer mTimer;// 定时器

    private EditText editText_phone, editText_code;
    private boolean isPasswordVisible = false;

    private String login, mJsonString, personal_bind;


    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_phone);


        // From KitKat on, the status and navigation bars are made translucent so the layout draws
        // behind them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();
        initView();

    }

    private void initView() {
        // The prefilled phone number is set before the watchers are attached, so it never triggers
        // isClick, and the button stays off until a code is typed.
        tvBinding.setClickable(false);
        // login and jsonString are only forwarded to MainActivity after a successful bind;
        // personal_bind picks that branch in handleJsonString.
        login = getIntent().getStringExtra("login");
        mJsonString = getIntent().getStringExtra("jsonString");
        personal_bind = getIntent().getStringExtra("personal_bind");
        String bind_phone = getIntent().getStringExtra("bind_phone");
        editText_phone = textInputLayoutPhone.getEditText();
        if(!StringUtils.isEmpty(bind_phone)){
            editText_phone.setText(bind_phone);
            Editable etext = editText_phone.getText();
            editText_phone.setSelection(etext.length());
        }
        editText_code = textInputLayoutCode.getEditText();

        if (editText_phone != null) {
            editText_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    isClick();
                }
            });
        }
        if (editText_code != null) {
            editText_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    isClick();
                }
            });
        }

    }

    /**
     * Enables the bind button only when both inputs are non-empty. For example, a phone number
     * with an empty code gives alpha 0.7, a gray background and no clicks. Format checks are left
     * to verify_input.
     */
    public void isClick() {
        String phone_text = editText_phone.getText().toString();
        String code_text = editText_code.getText().toString();
        if (!StringUtils.isEmpty(phone_text) && !StringUtils.isEmpty(code_text)) {
            tvBinding.setAlpha(1);
            tvBinding.setClickable(true);
            tvBinding.setBackgroundResource(R.drawable.shape_solid);
            tvBinding.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvBinding.setAlpha(0.7f);
            tvBinding.setClickable(false);
            tvBinding.setBackgroundResource(R.drawable.shape_solid_gray);
            tvBinding.setTextColor(getResources().getColor(R.color.ctcolor_gray_y));
        }
    }

    @SuppressLint("LongLogTag")
    private boolean verify_input() {
        boolean isPostActivity = false;
        if (phoneNum.getText().length() != 11) {
            ToastUtil.show("手机号码格式不正确", true);
        } else {
            Boolean verifyCode_1 = verifyCode.getText().length() == 6;
            Boolean verifyCode_2 = String.valueOf(verifyCode.getText()).equals(response_verifyCode);
            Boolean verifyCode_ = verifyCode_1 && verifyCode_2;
            if (!verifyCode_) {
                ToastUtil.show("验证码错误", true);
            } else {
                isPostActivity = true;
            }
        }
        return isPostActivity;
    }

    /**
     * The button shows 60s and is disabled before the timer starts, so the first tick, one second
     * later, shows 59s.
     */
    private void show_60_min() {
        setButtonGray60Min();
        // A new Timer is built for each send because a cancelled java.util.Timer cannot schedule
        // again.
        mTimer = new Timer();
        setTimerTask();
    }

    private void setTimerTask() {
        // The task first runs after 1000 ms and then every 1000 ms on the timer's own thread. It
        // only posts an empty message and leaves all UI changes to the handler.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                doActionHandler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    @SuppressWarnings("HandlerLeak")
    private Handler doActionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            --min;
            switch (min) {
                case 0:
                    mTimer.cancel();
                    min = 60;
                    setButtonBlueSend();
                    break;
                default:
                    getVerifyCode.setText(min + "s");
                    break;
            }
        }
    };


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonGray60Min() {
        getVerifyCode.setClickable(false);
        getVerifyCode.setText("60s");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonBlueSend() {
        getVerifyCode.setClickable(true);
        getVerifyCode.setText("获取验证码");
    }

    @Override
    public int handleJsonString(String id, String jsonString) {
        UIUtil.cancelLoading();
        try {
            JSONObject response = new JSONObject(jsonString);
            int code = response.getInt("code");
            String message = response.getString("message");
            Log.e("devlog","handleJsonString--" +  message);
            if (Constants.SUCCESS == code) {
                if ("POST-api/users/send_verify_phone_code".equals(id)) {
                    dealWithCode(response);
                } else if (AmayaUrls.BINDING_PHONE.equals(id)) {
                    close_time();
                    // When opened from personal info, it reports the bound number through
                    // BindingSuccessEvent and closes. Otherwise it goes on to MainActivity with
                    // the login and jsonString extras it received at start.
                    if ("PersonalInfoActivity".equals(personal_bind)) {
                        EventBus.getDefault().post(new AmayaEvent.BindingSuccessEvent(phoneNum.getText().toString()));
                    } else {
                        Intent mainIntent = new Intent(this, MainActivity.class);
                        mainIntent.putExtra("login", login);
                        mainIntent.putExtra("jsonString", mJsonString);
                        startActivity(mainIntent);
                    }
                    finish();
                }
            } else {
                ToastUtil.show(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }


    /**
     * data arrives as a string containing JSON, so it is parsed a second time. Any exception,
     * including one from decryption, skips show_60_min and leaves the send button enabled.
     */
    private void dealWithCode(JSONObject response) {
        try {
            JSONObject data = new JSONObject(response.getString("data"));
            response_verifyCode = RSAUtils.decrypt(data.getString("verify_code"));
            show_60_min();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.iv_back, R.id.get_verify_code, R.id.tv_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                      finish();
                break;
            case R.id.get_verify_code:
                // Only the length is checked here. The button stays clickable until the reply
                // arrives, because the countdown starts in dealWithCode.
                if (phoneNum.getText().length() != 11) {
                    ToastUtil.show("请输入11位手机号码", true);
                } else {
                    UIUtil.showLoading(this);
                    VCAPI.getInstance(getVcHttpInterface()).sendVerifyPhoneCode(phoneNum.getText().toString());
                }
                break;
            case R.id.tv_binding:
                if (verify_input()){
                    UIUtil.showLoading(this);
                    VCAPI.getInstance(getVcHttpInterface()).bandingPhoneApi(phoneNum.getText().toString(),verifyCode.getText().toString());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        close_time();
    }

    /**
     * mTimer is still null if the screen closes before any code was sent.
     */
    private void close_time() {
        if (mTimer != null)
            mTimer.cancel();
    }
}
