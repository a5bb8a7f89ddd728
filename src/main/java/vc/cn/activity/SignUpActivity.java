/*
 * Runs the profile-completion step of registration. The user picks an avatar from the camera or
 * gallery through a popup; the picked image is cropped square, shown on screen and written to
 * filePath. The "完成" action checks the form and posts it with the phone number, password and
 * verify code passed in by the launching intent. handleJsonString then drives a chain keyed by
 * request id: after registration it logs in, the sign-in response is verified, and the verified
 * user and tokens are saved. After that the Hx login runs, and both of its outcomes lead to
 * afterLoginHx, which opens MainActivity.
 */
package vc.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.GLogger;
import vc.cn.util.HxUtils;
import vc.cn.util.ImageUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.VcActivityManager;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class SignUpActivity extends TouristBaseActivity {
    @Bind(R.id.avatar)
    RoundedImageView avatar;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.email)
    TextView email;

    /**
     * These are request codes for startActivityForResult, dispatched in onActivityResult, so they
     * must stay distinct. CAMERA and LOCAlIMAGE each start a crop that comes back as FINALIMAGE.
     */
    final int CAMERA = 1;
    final int LOCAlIMAGE = 2;
    final int FINALIMAGE = 3;
    private LayoutInflater inflater;
    private PopupWindow menu;
    /**
     * Stays null until a crop returns RESULT_OK, and verify_input refuses to submit while it is
     * null.
     */
    Bitmap avatarBP = null;
    private View layout;
    private Intent intent;

    /**
     * These are filled from the launching intent's extras in setTitleName, sent with the
     * registration, and reused for the login that follows a successful registration.
     */
    private String phone_num;
    private String password;
    private String verify_code;


    private HxUtils mHxUtils;

    /**
     * Wired to the avatar view's click by the generated view binder, so a tap opens the
     * camera/gallery popup.
     */
    @OnClick(R.id.avatar)
    void avatar() {
        initMenu();
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }


    /**
     * The login listener is registered before the layout is set. Success and failure both call
     * afterLoginHx, so the user reaches the main screen either way once LoginEasemob is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHxUtils = new HxUtils(this, "activity");
        mHxUtils.setOnLoginSuceessListener(new HxUtils.OnLoginStateListener() {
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
        });

        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        setTitleName();
    }

    /**
     * It forwards jsonString, the most recent response body, to MainActivity. On this path that is
     * the VERIFY_AUTH_TOKEN response. It then closes both this screen and PreLoginActivity, so
     * back navigation does not return to the sign-up flow.
     */
    private void afterLoginHx() {
        ActivitySkipHelper.getInstance().setIsTourist(false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("jsonString", jsonString);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        VcActivityManager.getInstance().finishActivity(PreLoginActivity.class);
        UmengClick.clickEvent(false, XApplication.getContext(), "login");
    }

    /**
     * Reads the credentials from the intent before adding the title-bar buttons, because the "完成"
     * handler sends those fields. Any form input is accepted at that point only if verify_input
     * passes.
     */
    private void setTitleName() {
        intent = getIntent();
        phone_num = intent.getStringExtra("phone_num");
        verify_code = intent.getStringExtra("verify_code");
        password = intent.getStringExtra("password");

        setTitle("完善资料");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false, true, addRightView(this, "完成"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verify_input()) {
                    // The loading dialog shown here is cancelled in handleJsonString, which runs
                    // for every response.
                    UIUtil.showLoading(SignUpActivity.this);
                    // filePath is the avatar file written in onActivityResult. It exists here
                    // because verify_input already required avatarBP, and avatarBP is set in the
                    // same step that saves the file.
                    VCAPI.getInstance(getVcHttpInterface()).apiUsers(phone_num, password, verify_code,
                            String.valueOf(name.getText()),
                            String.valueOf(company.getText()),
                            String.valueOf(title.getText()),
                            String.valueOf(email.getText()), filePath);

                }
            }
        });
    }

    /**
     * A new full-screen PopupWindow is inflated on every avatar tap. The menu field always holds
     * the latest one, so onActivityResult dismisses the popup that is currently open.
     */
    private void initMenu() {
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.camer_file, null);
        menu = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnClickInLayout();
        menu.showAsDropDown(layout);
    }

    private void setOnClickInLayout() {
        TextView black_block = (TextView) layout.findViewById(R.id.black_block);
        // The tinted area outside the choices dismisses the popup without picking anything.
        black_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu.dismiss();
            }
        });

        TextView from_camera = (TextView) layout.findViewById(R.id.from_camera);
        from_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No output URI is given, so the camera app returns only a small bitmap in the
                // "data" extra, which is what the CAMERA branch reads.
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), CAMERA);
            }
        });

        TextView from_file = (TextView) layout.findViewById(R.id.from_file);
        from_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent, LOCAlIMAGE);
            }
        });
    }

    /**
     * Checks run in order, and the first failing check shows its toast and returns false. The
     * rules are an avatar is required, name, company and title need at least 2 characters, and
     * email needs at least 5. For example, the email "a@b" has length 3 and is rejected. No format
     * check is made beyond these lengths.
     */
    private Boolean verify_input() {
        if (avatarBP == null) {
            Toast.makeText(getApplicationContext(), "请添加头像！", Toast.LENGTH_SHORT).show();
            return false;
        } else if (name.getText().length() < 2) {
            Toast.makeText(getApplicationContext(), "请填写正确的名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (company.getText().length() < 2) {
            Toast.makeText(getApplicationContext(), "请认真填写的公司", Toast.LENGTH_SHORT).show();
            return false;
        } else if (title.getText().length() < 2) {
            Toast.makeText(getApplicationContext(), "请认真填写的职位", Toast.LENGTH_SHORT).show();
            return false;
        } else if (email.getText().length() < 5) {
            Toast.makeText(getApplicationContext(), "请填写正确的Email", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("requestCode:", requestCode + "");
        Log.e("resultCode:", resultCode + "");

        // When the user cancels the camera or gallery, data is null. The resulting
        // NullPointerException is caught and printed, and the popup still closes.
        switch (requestCode) {      //判断请求码是哪个页面传递
            case CAMERA:
                Log.e("CAMERA", "true");
                try {
                    Bitmap photo = (Bitmap) data.getParcelableExtra("data");
                    startPhotoZoomCamera(photo, 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (menu != null) menu.dismiss();
                break;
            case LOCAlIMAGE:
                Log.e("LOCAlIMAGE", "true");
                try {
                    startPhotoZoom(data.getData(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (menu != null) menu.dismiss();
                break;
            case FINALIMAGE:
                Log.e("FINALIMAGE", "true");
                // A cancelled crop leaves avatarBP, and so the previous avatar, unchanged. On
                // RESULT_OK the bitmap comes from the "data" extra because the crop was asked for
                // return-data.
                if (resultCode == RESULT_OK) {
                    avatarBP = (Bitmap) data.getExtras().get("data");
                    avatar.setImageBitmap(avatarBP);
                    // Writing the cropped bitmap to filePath is what makes this the image uploaded
                    // by apiUsers.
                    ImageUtil.saveBitmap(avatarBP, filePath);
                }
                if (menu != null) menu.dismiss();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Crops a gallery image, given by its content URI, to a 1:1 square of 200 by 200 pixels. The
     * result returns to onActivityResult under FINALIMAGE.
     */
    public void startPhotoZoom(Uri uri, int m) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, FINALIMAGE);
    }

    /**
     * Crops the camera thumbnail, which is passed as a bitmap in the "data" extra rather than as a
     * URI, to a 70 by 70 square. It also returns under FINALIMAGE.
     */
    public void startPhotoZoomCamera(Bitmap data, int m) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        intent.putExtra("data", data);
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 70);
        intent.putExtra("outputY", 70);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, FINALIMAGE);
    }

    /**
     * Used when saving the verified user fails, so the user is sent to log in manually.
     */
    private void finish_to_login_activity_with_data() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Expects {"data": {..., "auth_tokens": [...]}}. isSuccess is saved only after the user and
     * tokens are saved, and SplashActivity uses it to auto-login. Any exception is printed and
     * leaves userInfoSaved false.
     */
    private boolean userInfoSaved;

    /**
     * The "data" object is read twice. fastjson maps it to LoginResultBean, and org.json pulls out
     * auth_tokens as raw text, from which the brackets and quotes are removed. For example,
     * ["t1","t2"] becomes t1,t2, the string handed to CurrentUserRole.
     */
    private void saveUserInfo(String jsonString) {
        userInfoSaved = false;
        try {
            JSONObject data = new JSONObject(jsonString);
            /*
             * 获取用户的信息并保存
             */
            LoginResultBean resultBean = JSON.parseObject(data.getString("data"), LoginResultBean.class);
            updateLogin(resultBean);
            String tokens = new JSONObject(data.getString("data")).getString("auth_tokens")
                    .replace("[", "").replace("]", "").replace("\"", "");
            CurrentUserRole.saveResultBean(resultBean, tokens, SignUpActivity.this);
            AmayaSPUtil.save("isSuccess", true);
            userInfoSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the body of the last response seen by handleJsonString, whatever its request id. It is
     * set before any branch runs.
     */
    private String jsonString;

    /**
     * Every response cancels the loading dialog. The request id selects one step of the chain,
     * which runs registration, then login, then token verification, then the Hx login. Each step's
     * request is started by the previous step's branch.
     */
    @Override
    public int handleJsonString(String urlId, String jsonString) {
        this.jsonString = jsonString;
        super.handleJsonString(urlId, jsonString);
        UIUtil.cancelLoading();
        if (AmayaUrls.API_USERS_POST.equals(urlId)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                // Constants.SUCCESS continues the chain. 10006 means the account exists and 10014
                // means the email is already registered. Any other code, or a body without an
                // integer "code", shows the generic network-error toast.
                int error_code = json.getInt("code");
                switch (error_code) {
                    case Constants.SUCCESS:
                        Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
                        VCAPI.getInstance(getVcHttpInterface()).apiUserLogin(
                                phone_num,
                                password);
                        // The device-token upload runs in the background alongside the login
                        // request and does not wait for it.
                        new TokenAsyncTask().execute();
                        break;
                    case 10006:
                        Log.e("账号已存在", "true");
                        Toast.makeText(getApplicationContext(), "账号已存在", Toast.LENGTH_SHORT).show();
                        break;
                    case 10014:
                        Log.e("邮箱已被注册", "true");
                        Toast.makeText(getApplicationContext(), "邮箱已被注册", Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        Log.e("网络错误", "true");
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            } catch (Exception e) {
                Log.e("网络错误", "true");
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

        } else if ("POST-api/users/sign_in".equals(urlId)) {
            // The whole sign-in response body is passed on to verifyAuthToken.
            VCAPI.getInstance(getVcHttpInterface()).verifyAuthToken(jsonString);
        } else if (AmayaUrls.VERIFY_AUTH_TOKEN.equals(urlId)) {
            /**
             * 获取用户token，保存
             */
            saveUserInfo(jsonString);
            // Returning here skips the Hx login, so a failed save never reaches afterLoginHx.
            if (!userInfoSaved) {
                Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                finish_to_login_activity_with_data();
                return 1;
            }
            ActivitySkipHelper.getInstance().setIsTourist(false);
            // The outcome comes back through the listener set in onCreate, which then calls
            // afterLoginHx.
            mHxUtils.LoginEasemob(true);
        }
        return 1;
    }

    /**
     * Sends the device_token saved in preferences, or an empty string if none is saved, off the
     * main thread. onPostExecute parses the reply with fastjson, and a parse failure is only
     * printed.
     */
    class TokenAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            return VCAPI.DEVICE_TOKEN(AmayaSPUtil.getString("device_token", ""));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(s);
                jsonObject.getIntValue("code");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Instance initializers run in the constructor, so this path is set before onCreate even
     * though it is declared last.
     */
    String filePath = Environment.getExternalStorageDirectory() + "/avatar.png";
}
