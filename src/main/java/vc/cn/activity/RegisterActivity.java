/*
 * Runs the phone sign-up screen. The user enters a number, requests a verification code, types the
 * code and a password, and a valid form is passed on to SignUpActivity. A code request goes out
 * through VCAPI, and the reply arrives in handleJsonString. There the returned code is decrypted
 * into response_verify_code and a 60-second countdown locks the request button. The countdown runs
 * on a Timer thread that posts to doActionHandler, so label changes happen on the main thread.
 * Text watchers on the three inputs keep the register button enabled only while none of them is
 * empty.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.RSAUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class RegisterActivity extends TouristBaseActivity {


    @Bind(R.id.phone_num)
    EditText phone_num;
    @Bind(R.id.verify_code)
    EditText verify_code;
    @Bind(R.id.password)
    EditText password;
    @Bind(R.id.get_verify_code)
    TextView get_verify_code;
    /**
     * Replaced only when a code request succeeds; verify_input compares the typed code against
     * this value.
     */
    private String response_verify_code = "";
    private Timer mTimer;
    /**
     * Seconds left in the countdown; doActionHandler decrements it once per tick and puts it back
     * to 60 when it reaches zero.
     */
    private int min = 60;
    @Bind(R.id.iv_eyes)
    ImageView ivEyes;
    private boolean isPasswordVisible = false;
    @Bind(R.id.textInputLayout_phone)
    TextInputLayout textInputLayoutPhone;
    @Bind(R.id.textInputLayout_code)
    TextInputLayout textInputLayoutCode;
    @Bind(R.id.textInputLayout_pwd)
    TextInputLayout textInputLayoutPwd;
    private EditText editText_phone;
    private EditText editText_code;
    @Bind(R.id.rb_button)
    RadioButton rbButton;
    private EditText editText_password;
    @Bind(R.id.tv_regist)
    TextView tvRegist;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    /**
     * Handles one Timer tick per message. For example, the first tick arrives one second after the
     * start and takes min from 60 to 59, showing "59s". The sixtieth tick takes it to 0, which
     * cancels the timer, resets min to 60 and restores the request button instead of showing a
     * time.
     */
    private Handler doActionHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int is_zero = --min;

            switch (is_zero) {
                case 0:
                    mTimer.cancel();
                    min = 60;
                    setButtonBlueSend();
                    Log.e("Time_over...",  "yes");
                    break;
                default:
                    get_verify_code.setText(min + "s");
                    Log.e("curr_time", String.valueOf(is_zero));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Translucent status and navigation bars are requested only from API 19 up, where these
        // window flags exist.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Binding has to follow setContentView so the views exist, and initView has to follow
        // binding because it reads the bound layouts and tvRegist.
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();
        initView();
    }

    /**
     * Agreement acceptance starts out true and is toggled by the rb_button click; verify_input
     * refuses to proceed while it is false.
     */
    private boolean isChecked=true;
    private void initView() {
        // Registration starts disabled. The phone text below is set before any watcher is
        // attached, so the button stays disabled until the user edits one of the fields.
        tvRegist.setClickable(false);
        String phone=getIntent().getStringExtra("phone");
        editText_phone = textInputLayoutPhone.getEditText();
        if (null != editText_phone){
            editText_phone.setText(phone);
            Editable text = editText_phone.getText();
            editText_phone.setSelection(text.length());
        }
        // isClick reads the EditTexts taken from the layouts here, while verify_input and the code
        // request read the bound phone_num, verify_code and password fields.
        editText_code = textInputLayoutCode.getEditText();
        editText_password = textInputLayoutPwd.getEditText();
        if (null != editText_phone) {
            editText_phone.addTextChangedListener( new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {


                    isClick();



                }
            });
        }
        if (null != editText_code) {
            editText_code.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    isClick();
                }
            });
        }
        if (null != editText_password){
            editText_password.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    isClick();
                }
            });

        }
    }
    /**
     * Recomputes the register button from the three layout EditTexts. If all are non-empty, it
     * gets full opacity, a solid background, white text and becomes clickable. If any is empty, it
     * gets 0.7 alpha, a gray look and stops responding. Only emptiness is checked here; lengths
     * and the code itself are checked by verify_input.
     */
    public void isClick() {
        String phone_text = editText_phone.getText().toString();
        String code_text = editText_code.getText().toString();
        String password_text = editText_password.getText().toString();
        if (!StringUtils.isEmpty(phone_text) && !StringUtils.isEmpty(code_text) && !StringUtils.isEmpty(password_text) ) {
            tvRegist.setAlpha(1);
            tvRegist.setClickable(true);
            tvRegist.setBackgroundResource(R.drawable.shape_solid);
            tvRegist.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvRegist.setAlpha(0.7f);
            tvRegist.setClickable(false);
            tvRegist.setBackgroundResource(R.drawable.shape_solid_gray);
            tvRegist.setTextColor(getResources().getColor(R.color.ctcolor_gray_y));
        }
    }
    private void setEditTextError(TextInputLayout intputLayout,int stringId) {
        intputLayout.setErrorEnabled(true);
        intputLayout.setError(getString(stringId));
    }


    /**
     * Checks the form in order and stops at the first failure with a toast. The phone must be
     * exactly 11 characters, and the code exactly 6 characters and equal to response_verify_code.
     * The password must be 6 to 20 characters inclusive, and the agreement must be accepted. For
     * example, a 5-character password fails, while a 6- or 20-character one passes.
     */
    @SuppressLint("LongLogTag")
    private boolean verify_input() {
        boolean result = false;
        if (phone_num.getText().length() != 11) {
            ToastUtil.show("手机号码格式不正确", true);
        } else {
            Boolean lengthOk=verify_code.getText().length() ==6;
            Boolean vrf=String.valueOf(verify_code.getText()).equals(response_verify_code);
            Boolean ver= lengthOk && vrf;
            if (!ver) {
                    ToastUtil.show("验证码错误", true);

            } else if (!(password.getText().length() < 6) && !(password.getText().length() > 20)) {
                if(!isChecked){
                    ToastUtil.show("请同意用户协议",true);
                }else {
                    result = true;
                }
            } else {
                ToastUtil.show("密码需大于6位小于20位", true);
            }
        }
        return result;
    }

    private void show_60_min() {
        setButtonGray60Min();
        // A new Timer is made for each countdown because the previous one has been cancelled, and
        // a cancelled java.util.Timer cannot schedule further tasks.
        mTimer = new Timer();
        setTimerTask();
    }

    private void setTimerTask() {
        // Ticks start after one second and then repeat every second. The TimerTask runs on the
        // Timer's own thread, so it only posts a message and leaves view changes to
        // doActionHandler.
        mTimer.schedule(new TimerTask() {
            public void run() {
                Message message = new Message();
                doActionHandler.sendMessage(message);
            }
        }, 1000, 1000);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonGray60Min() {
        get_verify_code.setClickable(false);
        get_verify_code.setText("60s");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonBlueSend() {
        get_verify_code.setClickable(true);
        get_verify_code.setText("获取验证码");
    }

    /**
     * Dismisses the loading indicator for any reply but acts only on the verification-code
     * request. A success code decrypts the returned verify_code and starts the countdown, and
     * 10006 reports that the account exists. Any other code, or a parse or decryption exception,
     * shows a network-error toast and leaves the request button usable for another try. The return
     * value is 1 on every path.
     */
    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);
        UIUtil.cancelLoading();
        if ("POST-api/users/send_verify_phone_code".equals(urlId)) {

            try {
                JSONObject response = new JSONObject(jsonString);
                switch (response.getInt("code")) {

                    case Constants.SUCCESS:

                        JSONObject jsonObject = new JSONObject(response.getString("data"));
                        String verify_code = jsonObject.getString("verify_code");
                        response_verify_code = RSAUtils.decrypt(verify_code);
                        show_60_min();

                        break;
                    case 10006:
                        ToastUtil.show("账号已存在", true);
                        break;
                    default:
                        ToastUtil.show("网络错误", true);

                }
            } catch (Exception msg) {
                msg.printStackTrace();
                ToastUtil.show("网络错误", true);
            }
        }
        return 1;
    }

    /**
     * Sends a request only for an 11-character number. The button is not locked here; the
     * countdown starts only after handleJsonString sees a successful reply.
     */
    @OnClick(R.id.get_verify_code)
    void get_verify_code() {

        if (phone_num.getText().length() != 11) {
            ToastUtil.show("请输入11位手机号码",true);
        } else {
            UIUtil.showLoading(this);
            VCAPI.getInstance(getVcHttpInterface()).sendVerifyPhoneCode(phone_num.getText().toString());
        }
    }
    @OnClick({R.id.tv_deal,R.id.iv_back,R.id.tv_regist,R.id.rl_eyes,R.id.rb_button,R.id.tv_relogin})
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Swaps the password field between its visible and hidden input types and changes the
            // eye icon to match, then places the cursor at the end of the text.
            case R.id.rl_eyes:
                if (!isPasswordVisible) {
                    isPasswordVisible = true;
                    // text | visible password
                    password.setInputType(0x00000091);
                    ivEyes.setImageResource(R.drawable.icon_eyes_p);
                } else {
                    // text | password
                    password.setInputType(0x00000081);
                    isPasswordVisible = false;
                    ivEyes.setImageResource(R.drawable.icon_eyes);
                }
                Editable text=password.getText();
                password.setSelection(text.length());
                break;
            // Flips isChecked and the radio button's checked state together, because a RadioButton
            // does not uncheck itself when tapped again.
            case R.id.rb_button:
                if(!isChecked){
                    isChecked=true;
                    rbButton.setChecked(true);
                }else{
                    isChecked=false;
                    rbButton.setChecked(false);
                }
                break;
            case R.id.tv_deal:
                Intent intent1=new Intent(this,BaseWebViewActivity.class);
                intent1.putExtra("url","https://www.sample.example/help/app_user_agreement");
                startActivity(intent1);
                break;
            // On a valid form, passes phone, code and password to SignUpActivity, cancels the
            // countdown timer and closes this screen.
            case R.id.tv_regist:
                if (verify_input()) {
                    Intent intent = new Intent(RegisterActivity.this, SignUpActivity.class);
                    intent.putExtra("phone_num", String.valueOf(phone_num.getText()));
                    intent.putExtra("verify_code", String.valueOf(verify_code.getText()));
                    intent.putExtra("password", String.valueOf(password.getText()));
                    startActivity(intent);
                    close_time();
                    finish();
                }
                break;
            case R.id.tv_relogin:
                Intent intent2=new Intent(this,LoginActivity.class);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Cancels the countdown so the Timer thread stops posting ticks after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        close_time();
    }

    /**
     * The null check covers the case where no code was ever requested, so no Timer exists.
     */
    private void close_time() {
        if(mTimer!=null){
            mTimer.cancel();
        }

    }
}
