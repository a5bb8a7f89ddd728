/*
 * Lets a user reset a password by phone: a verification code is requested from the server, then
 * entered with a new password and submitted as an update. The intent's "setting" extra picks one
 * of two modes: the number is shown read-only in tv_phone_num or is editable in et_phone_num, and
 * every read of the phone number branches on that flag. Requests go through VCAPI, and their
 * replies come back in handleJsonString keyed by urlId. That method stores the decrypted code for
 * local comparison and, after a successful update, ends the session and opens the login screen. A
 * Timer ticks a main-thread Handler once a second to run the 60-second resend countdown on the
 * button, and the title bar's finish action stays dimmed until all three inputs are non-empty.
 */
package vc.cn.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ExitUtils;
import vc.cn.util.RSAUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class ForgetPassword extends BaseActivity {
    @Bind(R.id.et_phone_num)
    EditText et_phone_num;
    @Bind(R.id.new_password)
    EditText new_password;
    @Bind(R.id.verify_code)
    EditText verify_code;
    @Bind(R.id.tv_phone_num)
    TextView tv_phone_num;
    @Bind(R.id.get_verify_code)
    Button get_verify_code;
    /**
     * Code from the server after decryption; verify_input compares the typed code with it before
     * any update is sent.
     */
    private String response_verify_code = "";
    /**
     * Seconds left in the resend countdown; the handler decrements it each tick and resets it to
     * 60 when it reaches zero.
     */
    private int min = 60;
    /**
     * A new Timer is made for each countdown and is cancelled when the countdown ends or the
     * activity is destroyed.
     */
    private Timer mTimer;
    /**
     * Holds the "setting" intent extra; only the exact string "setting" selects read-only phone
     * mode, and any other value, null included, selects the editable mode.
     */
    private String setting;
    /**
     * Right-hand title-bar action created in setTitleName; isClick toggles its opacity and
     * clickability.
     */
    private TextView textViewFinish;

    @OnClick(R.id.get_verify_code)
    void get_verify_code() {
        if ("setting".equals(setting)) {
            UIUtil.showLoading(this);
            VCAPI.getInstance(getVcHttpInterface()).verifyCodeForPassword(String.valueOf(tv_phone_num.getText().toString()));
        } else {
            if (et_phone_num.getText().length() != 11) {
                Toast.makeText(this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
            } else {
                UIUtil.showLoading(this);
                VCAPI.getInstance(getVcHttpInterface()).verifyCodeForPassword(String.valueOf(et_phone_num.getText().toString()));
            }
        }
    }

    @SuppressLint("LongLogTag")
    private boolean verify_input() {
        boolean if_input_flag = false;
        if ("setting".equals(setting)) {
            String phoneNum = tv_phone_num.getText().toString();
            if (StringUtils.isEmpty(phoneNum)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return if_input_flag;
            }
        } else {
            if (et_phone_num.getText().length() != 11) {
                Toast.makeText(this, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                return if_input_flag;
            }
        }

        Boolean isSixDigits = verify_code.getText().length() == 6;
        Boolean isCodeMatch = String.valueOf(verify_code.getText()).equals(response_verify_code);
        if (isSixDigits && isCodeMatch) {
            if (new_password.getText().length() >= 6 && new_password.getText().length() <= 20) {
                if_input_flag = true;
            } else {
                Toast.makeText(getApplicationContext(), "密码需大于6位小于20位", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "验证码错误", Toast.LENGTH_SHORT).show();
        }
        return if_input_flag;
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // No presenter is supplied; this screen calls VCAPI directly instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding has to come before initView, which reads the bound views, and setTitleName
        // creates textViewFinish, which the text watchers added in initView rely on.
        ButterKnife.bind(this);
        setTitleName();
        initView();
    }

    private void initView() {
        // "phone" may be null; settings mode puts it into tv_phone_num as is, while the other mode
        // prefills only when it is non-empty and then moves the cursor to the end.
        String phone = getIntent().getStringExtra("phone");
        setting = getIntent().getStringExtra("setting");
        if ("setting".equals(setting)) {
            tv_phone_num.setVisibility(View.VISIBLE);
            et_phone_num.setVisibility(View.GONE);
            tv_phone_num.setText(phone);
        } else {
            if (!StringUtils.isEmpty(phone)) {
                et_phone_num.setText(phone);
                Editable text = et_phone_num.getText();
                et_phone_num.setSelection(text.length());
            }
        }

        // Watchers are added after the prefill, so setting the initial text does not trigger
        // isClick.
        initListener();
    }

    /**
     * Each of the three inputs re-runs isClick after any edit, so the finish action tracks the
     * current text; in settings mode et_phone_num is hidden and gets no user edits.
     */
    private void initListener() {
        if (et_phone_num != null) {
            et_phone_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    isClick();
                }
            });
        }
        if (verify_code != null) {
            verify_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    isClick();
                }
            });
        }
        if (new_password != null) {
            new_password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    isClick();
                }
            });
        }
    }

    /**
     * Only non-emptiness is checked here; the length and code-match rules are left to verify_input
     * when the action is tapped. An alpha of 0.6 with clicks disabled marks the action as
     * unavailable.
     */
    public void isClick() {
        // in settings mode the phone number is shown read-only in tv_phone_num
        String phone_text = "setting".equals(setting)
                ? tv_phone_num.getText().toString()
                : et_phone_num.getText().toString();
        String code_text = verify_code.getText().toString();
        String pwd_text = new_password.getText().toString();
        if (StringUtils.isEmpty(phone_text)
                || StringUtils.isEmpty(pwd_text)
                || StringUtils.isEmpty(code_text)) {
            textViewFinish.setAlpha(0.6f);
            textViewFinish.setClickable(false);
        } else {
            textViewFinish.setAlpha(1.0f);
            textViewFinish.setClickable(true);
        }
    }

    private void setTitleName() {
        // The title comes from the "title" extra, and the left item simply closes the screen.
        setTitle(getIntent().getStringExtra("title"));
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts dimmed and not clickable, matching isClick's state for empty inputs.
        textViewFinish = addRightView(this, "完成");
        textViewFinish.setClickable(false);
        textViewFinish.setAlpha(0.6f);
        addItemText(false, true, textViewFinish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless verify_input passes; the update takes the phone from the
                // same mode-dependent view as the rest of the screen, and its reply lands in
                // handleJsonString.
                if (verify_input()) {
                    UIUtil.showLoading(ForgetPassword.this);
                    if ("setting".equals(setting)) {
                        VCAPI.getInstance(getVcHttpInterface()).updatePassword(
                                String.valueOf(tv_phone_num.getText()), String.valueOf(verify_code.getText()), String.valueOf(new_password.getText()));
                    } else {
                        VCAPI.getInstance(getVcHttpInterface()).updatePassword(
                                String.valueOf(et_phone_num.getText()), String.valueOf(verify_code.getText()), String.valueOf(new_password.getText()));
                    }
                }
            }
        });

    }

    /**
     * Grays the button first, then starts a new Timer whose task fires one second later and then
     * every second.
     */
    private void show_60_min() {
        setButtonGray60Min();
        mTimer = new Timer();
        setTimerTask();
    }

    private void setTimerTask() {
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so it only posts a message; the
                // Handler, created with the activity on the main thread, makes the view changes.
                Message message = new Message();
                doActionHandler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonGray60Min() {
        // Disabling clicks stops a new code request while the countdown runs.
        get_verify_code.setClickable(false);
        get_verify_code.setText("等待验证码(60s)");
        get_verify_code.setBackground(getResources().getDrawable(R.drawable.get_verify_code_gray));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonBlueSend() {
        get_verify_code.setClickable(true);
        get_verify_code.setText("获取验证码");
        get_verify_code.setBackground(getResources().getDrawable(R.drawable.get_verify_code));
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);
        UIUtil.cancelLoading();
        try {
            JSONObject result = new JSONObject(jsonString);
            if ("POST-api/users/verify_code_for_password".equals(urlId)) {
                switch (result.getInt("code")) {
                    case Constants.SUCCESS:
                        // The code sits inside a JSON string under "data", so that string is
                        // parsed a second time and its "verify_code" decrypted; the countdown
                        // starts only after the code is stored.
                        response_verify_code = RSAUtils.decrypt(new JSONObject(result.getString("data")).getString("verify_code"));
                        show_60_min();
                        break;
                    // Server code 10003 produces an unknown-user toast; any other non-success code
                    // produces a network-error toast.
                    case 10003:
                        Toast.makeText(this.getApplicationContext(), "用户不存在", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Log.e("result:", "网络错误");
                        Toast.makeText(this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
            if ("PUT-api/users/update_password".equals(urlId)) {
                switch (result.getInt("code")) {
                    case Constants.SUCCESS:
                        // After a successful update the session is ended through ExitUtils, then
                        // the login screen opens with the phone number under "newPhoneNum" and
                        // this screen closes.
                        ExitUtils.getInstance().exit(this, getCacheManager());
                        Log.e("密码已更新:", String.valueOf(result.getInt("code") == Constants.SUCCESS ? true : false));
                        Toast.makeText(this.getApplicationContext(), "密码更新成功,请重新登陆", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(XApplication.getContext(), LoginActivity.class);
                        intent.putExtra("newPhoneNum", "setting".equals(setting)
                                ? tv_phone_num.getText().toString()
                                : et_phone_num.getText().toString());
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        Log.e("result:", "网络错误");
                        Toast.makeText(this.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * min is decremented before use, so the first tick shows 59s. The 60th tick reaches 0, cancels
     * the timer, resets min to 60 and restores the send button, about 60 seconds after the code
     * arrived.
     */
    private Handler doActionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int is_zero = --min;
            switch (is_zero) {
                case 0:
                    mTimer.cancel();
                    min = 60;
                    setButtonBlueSend();
                    Log.e("Time_over...", "yes");
                    break;
                default:
                    get_verify_code.setText("等待验证码(" + min + "s)");
                    Log.e("curr_time", String.valueOf(is_zero));
                    break;
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks once the screen is gone.
        close_time();
    }

    private void close_time() {
        // mTimer stays null until a code has been received, hence the check.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
