/*
 * Drives the account login screen. It enables the login button only while both inputs are filled,
 * and it checks the account as an email or an 11-character phone entry before calling
 * apiUserLogin. Server replies arrive in handleJsonString: a successful sign-in triggers an
 * auth-token check, and a successful check saves the user data and starts the chat login through
 * mHxUtils. Both outcomes of that login go to afterLoginHx, which either refreshes and closes, or
 * opens the phone-binding or main screen depending on phone_verified_at. EventBus registration in
 * onCreate is paired with unregister in onDestroy.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vc.cn.R;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.EncryptUtil;
import vc.cn.util.GLogger;
import vc.cn.util.HxUtils;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.VcActivityManager;
import vc.cn.util.Constants;
import vc.cn.view.dialogfragment.LoginDialog;

/**
 * 登录模块
 */
public class LoginActivity extends TouristBaseActivity {
    private static final String EMAIL_PATTERN = "^[a-zA-Z0-9#_~!$&\'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";

    // 手机号
    @Bind(R.id.phone_num)
    EditText phone_num;
    // 密码
    @Bind(R.id.password)
    EditText password;
    // 忘记密码
    @Bind(R.id.forget_password)
    TextView forget_password;
    // 登录按钮
    @Bind(R.id.tv_login)
    TextView tvLogin;
    //    显示隐藏密码
    @Bind(R.id.iv_eyes)
    ImageView ivEyes;

    /**
     * Holds the last reply seen by handleJsonString, and afterLoginHx forwards it as the
     * "jsonString" extra.
     */
    private String jsonString;
    private LoginDialog dialog;
    /**
     * Copied from the starting intent's "login" extra and passed on unchanged to the next screen;
     * it is null when the extra is absent.
     */
    private String login = "";
    /**
     * Filled by saveUserInfo; when empty, afterLoginHx opens BindingPhoneActivity instead of
     * MainActivity.
     */
    private String phone_verified_at;//是否绑定手机状态
    /**
     * Starts true, so the first rl_eyes tap takes the hiding branch.
     */
    private boolean isPasswordVisible = true;
    private Pattern pattern = Pattern.compile(EMAIL_PATTERN);
    private Matcher matcher;
    private HxUtils mHxUtils;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper and its listener are set before any reply or event can call LoginEasemob, so
        // the result always reaches mOnLoginStateListener.
        HxUtils.setHxInit();
        mHxUtils = new HxUtils(this, "activity");
        mHxUtils.setOnLoginSuceessListener(mOnLoginStateListener);

        setContentView(R.layout.activity_new_login);
        VcActivityManager.getInstance().addActivity(this);
        // Registration lets the onEventMainThread methods below receive events on the main thread.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        login=getIntent().getStringExtra("login");
        setTitleOverlay(true);
        hideTitleLayout();
        // Fields stay null until this bind, so initView and the setText below must come after it.
        ButterKnife.bind(this);
        initView();
        // A non-empty "newPhoneNum" extra replaces the remembered account that initView put in the
        // field.
        String newPhoneNum = getIntent().getStringExtra("newPhoneNum");
        if (!TextUtils.isEmpty(newPhoneNum)) {
            phone_num.setText(newPhoneNum);
        }
    }

    /**
     * View初始化
     */
    private void initView() {
        String leastAccount = getLoginAccount();
        phone_num.setText(leastAccount);
        // The remembered account is set before the watchers are attached, so it does not run
        // isClick; the button stays disabled until the next edit.
        tvLogin.setClickable(false);
        if (phone_num != null) {
            phone_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit to either field recomputes the button state.
                    isClick();
                }
            });
        }
        if (password != null) {
            password.addTextChangedListener(new TextWatcher() {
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
     * 按钮是否可以点击
     */
    public void isClick() {
        String phone_text = phone_num.getText().toString();
        String pwd_text = password.getText().toString();
        // For example, "13800138000" with an empty password takes the else branch: the button
        // becomes gray at alpha 0.7 and cannot be clicked.
        if (!StringUtils.isEmpty(phone_text) && !StringUtils.isEmpty(pwd_text)) {
            tvLogin.setAlpha(1.0f);
            tvLogin.setClickable(true);
            tvLogin.setBackgroundResource(R.drawable.shape_solid);
            tvLogin.setTextColor(getResources().getColor(R.color.white));

        } else {
            tvLogin.setAlpha(0.7f);
            tvLogin.setClickable(false);
            tvLogin.setBackgroundResource(R.drawable.shape_solid_gray);
            tvLogin.setTextColor(getResources().getColor(R.color.ctcolor_gray_y));
        }
    }

    /**
     * 校验输入
     */
    private boolean VerifyInput() {
        // Returns true only when the account passes its format check and the password is 6 to 20
        // characters. Each failure shows one toast and returns false; for example, a valid phone
        // with the password "abc" (length 3) gets the 6-20 message.
        boolean flag = false;
        String phone = phone_num.getText().toString();
        String passwor_num = password.getText().toString();
        int phone_num_length = phone_num.getText().length();
        int password_length = password.getText().length();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号或邮箱", true);
        } else {
            // A "@" anywhere selects the email check; otherwise only the length is tested, so any
            // 11 characters pass.
            if (phone.contains("@")) {
                boolean b = validateEmail(phone);
                if (!b) {
                    ToastUtil.show("请输入正确格式的邮箱", true);
                    return flag;
                }
            } else {
                if (phone_num_length != 11) {
                    ToastUtil.show("请输入11位手机号码", true);
                    return flag;
                }
            }
            if (StringUtils.isEmpty(passwor_num)) {
                ToastUtil.show("请输入密码", true);
            } else {
                if (password_length > 20 || password_length < 6) {
                    ToastUtil.show("请输入6-20位密码", true);
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 验证邮箱
     */
    public boolean validateEmail(String email) {
        // matches() requires the whole string to fit the pattern, not just a substring.
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private boolean isPhone=true;
    @Override
    public int handleJsonString(String urlId, String jsonString) {
        this.jsonString=jsonString;
        int requestCode = super.handleJsonString(urlId, jsonString);
        // The reply is parsed with fastjson only to read "message" for the 10002 toast.
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        String message = jsonObject.getString("message");
        String s = phone_num.getText().toString();
        // Reset on every reply, so a stale value from earlier input is not used.
        isPhone=true;
        if (!StringUtils.isEmpty(s)) {
            if (s.contains("@")){
                isPhone=false;
            }
        }
        switch (requestCode) {

            case Constants.SUCCESS:
                if ("POST-api/users/sign_in".equals(urlId)) {
                    UIUtil.showLoading(this);
                    VCAPI.getInstance(getVcHttpInterface()).verifyAuthToken(jsonString);
                    // Returns early so the loading indicator shown above stays up during the token
                    // check, skipping the cancelLoading at the end.
                    return requestCode;

                } else if (AmayaUrls.VERIFY_AUTH_TOKEN.equals(urlId)) {
                    // The chat login result comes back through mOnLoginStateListener, which drives
                    // navigation.
                    saveUserInfo(jsonString);
                    ActivitySkipHelper activitySkipHelper = ActivitySkipHelper.getInstance();
                    activitySkipHelper.setIsTourist(false);
                    mHxUtils.LoginEasemob(true);
                }
                break;
            case 10002:
                ToastUtil.show(message);
                break;
            case 10003://手机号或邮箱不存在
                // For a phone account the entered text is passed to the dialog; for an email
                // account an empty phone is passed.
                if(isPhone){
                    showTipDialog("手机号不存在",s);
                }else {
                    showTipDialog("邮箱不存在","");
                }
                break;
        }
        // Reached by every path except the sign-in success, so the indicator is hidden for errors
        // and for the token-check result.
        UIUtil.cancelLoading();
        return requestCode;
    }

    public void showTipDialog(String message,String phone ) {
        // One dialog instance is reused, and its arguments are replaced on each call.
        if (dialog == null) {
            dialog = new LoginDialog();
        }
        // 1: 无标题样式
        dialog.setStyle(1, R.style.dialog);
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("phone", phone);
        dialog.show(getSupportFragmentManager(), "login");
        dialog.setArguments(bundle);

    }

    /**
     *  保存用户信息
     */
    private void saveUserInfo(String jsonString) {
        try {
            // "data" is parsed twice: into LoginResultBean with fastjson, and again with org.json
            // to read "auth_tokens".
            org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
            LoginResultBean bean = JSON.parseObject(jsonObject.getString("data"), LoginResultBean.class);
            phone_verified_at = bean.getPhone_verified_at();
            Log.e("LoginActivity","saveUserInfo--"+phone_verified_at);

            updateLogin(bean);

            org.json.JSONObject jsonObjectAuthToken = new org.json.JSONObject(jsonObject.getString("data"));

            // Strips brackets and quotes from the token array text, e.g. ["abc","def"] becomes
            // abc,def.
            String replace = jsonObjectAuthToken.getString("auth_tokens").replace("[", "").replace("]", "").replace("\"", "");//获取保存的auth_token
            CurrentUserRole.saveResultBean(bean, replace, this);//保存用户信息到本地
            AmayaSPUtil.save("isSuccess", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_login, R.id.tv_new_user, R.id.forget_password, R.id.rl_eyes, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;
            // 立即注册
            case R.id.tv_new_user:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            // 忘记密码
            case R.id.forget_password:
                String s1 = phone_num.getText().toString();
                Intent forgetPsdIntent = new Intent(this, ForgetPassword.class);
                forgetPsdIntent.putExtra("title", "找回密码");
                // The account is prefilled on the reset screen only when it has no "@".
                if (!s1.contains("@")){
                    forgetPsdIntent.putExtra("phone", s1);
                }
                startActivity(forgetPsdIntent);
                UmengClick.clickEvent(false, XApplication.getContext(), "forget_password");
                break;
            // 显示隐藏密码
            case R.id.rl_eyes:
                if (!isPasswordVisible) {
                    isPasswordVisible = true;
                    // The password is shown by switching to the visible-password variation.
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivEyes.setImageResource(R.drawable.icon_eyes_p);
                } else {
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isPasswordVisible = false;
                    ivEyes.setImageResource(R.drawable.icon_eyes);
                }
                Editable text = password.getText();
                // Moves the cursor to the end of the text after the input type changes.
                password.setSelection(text.length());
                break;
            // 登录
            case R.id.tv_login:
                if (VerifyInput()) {
                    UIUtil.showLoading(this);
                    // This local shadows the login field, which keeps the intent extra for
                    // afterLoginHx.
                    String login = phone_num.getText().toString();
                    String encrypt = password.getText().toString();
                    VCAPI.getInstance(getVcHttpInterface()).apiUserLogin(login, encrypt);
                    // Blocks further taps while the request runs; isClick makes the button
                    // clickable again on the next edit.
                    tvLogin.setClickable(false);
                }
                break;
        }
    }

    public void onEventMainThread(AmayaEvent.LoginEasemob event) {
        mHxUtils.LoginEasemob(true);
    }

    public void onEventMainThread(AmayaEvent.ReLoginEasemod event) {
        // Runs the helper's re-login task directly instead of the LoginEasemob call.
        mHxUtils.mHxidReloginTask.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a non-tourist user, as recorded in ActivitySkipHelper, triggers the re-login task
        // when the screen pauses.
        if (!ActivitySkipHelper.getInstance().isTourist()) {
            mHxUtils.mHxidReloginTask.execute();
        }
    }
    public void onEventMainThread(AmayaEvent.FocusEvent event) {
        phone_num.setFocusable(true);
        phone_num.setFocusableInTouchMode(true);
        phone_num.requestFocus();
    }

    /**
     * 获取最近一次登陆账号
     */
    private String getLoginAccount() {
        // The last account is stored Base64-encoded under "user[login]" and decoded here.
        String s = AmayaSPUtil.getString("user[login]", "");
        String s1 = EncryptUtil.decryptBASE64(s);
        return s1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Success and failure both call afterLoginHx, so navigation goes ahead even when the chat
     * login fails.
     */
    HxUtils.OnLoginStateListener mOnLoginStateListener = new HxUtils.OnLoginStateListener() {
        private Intent intent;
        @Override
        public void onLoginSucess(boolean init) {
            GLogger.gLog().e("环信登录----------成功");
            afterLoginHx();
        }
        @Override
        public void onLoginFailesd(boolean init) {
            GLogger.gLog().e("环信登录----------失败");
            afterLoginHx();
        }
    };

    /**
     * 环信登录后的逻辑
     */
    private void afterLoginHx() {
        ActivitySkipHelper skipHelper = ActivitySkipHelper.getInstance();
        //是否是游客登录
        skipHelper.setIsTourist(false);
        UmengClick.clickEvent(false, XApplication.getContext(), "login");
        //是否重新登录
        if (skipHelper.isReLogin()) {
            Log.e("LoginActivity", "---------重登陆");
            skipHelper.reFreshData();
            finish();
        } else {
            Intent intent;
            //手机未绑定跳转绑定页面
            if (StringUtils.isEmpty(phone_verified_at)) {
                intent = new Intent(LoginActivity.this, BindingPhoneActivity.class);
            } else {
            //手机已经绑定,跳转首页
                intent = new Intent(LoginActivity.this, MainActivity.class);
            }
            intent.putExtra("login", login);
            intent.putExtra("jsonString",jsonString);
            startActivity(intent);
            // Closes PreLoginActivity through VcActivityManager, then this screen, before the
            // target screen is shown.
            VcActivityManager.getInstance().finishActivity(PreLoginActivity.class);
            finish();
        }
    }


}
