/*
 * Shows the launch image, starts a fade-in on it, and routes the user only when that animation
 * ends. The default image depends on the install channel, and a previously downloaded image can
 * replace it. Routing compares the installed version name with the one stored in preferences: a
 * different value leads to WelcomeActivity. Otherwise the isSuccess flag, which SignUpActivity
 * sets after saving a verified user, chooses between an automatic login to MainActivity and
 * PreLoginActivity. onResume and onPause toggle HxUtils' init state around this screen's
 * visibility.
 */
package vc.cn.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.ActivityUtils;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.HxUtils;
import vc.cn.util.ImageUtil;

/**
 * 这是启动页面
 */
public class SplashActivity extends TouristBaseActivity
{


    @Bind(R.id.iv_splash)
    ImageView ivSplash;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // On API 19 and later the status bar is made translucent so the splash image can extend
        // beneath it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();

        /**
         * 执行动画
         */
        initAniamtion();
        // Nothing in this class resets the "splashing" flag.
        AmayaSPUtil.save("splashing", true);

        String channel = ActivityUtils.getChannelName(this);
        // Only the "_360" channel gets its own default image. Every other channel name, including
        // an unreadable one, uses R.drawable.splash.
        if ("_360".equals(channel)) {
            ivSplash.setImageResource(R.drawable.splash_bg_360);
        } else {
            ivSplash.setImageResource(R.drawable.splash);
        }
        // Shows a previously downloaded image only when appImgUrl is saved (after the default
        // image above, which would cover it). A missing or unreadable file keeps the default.
        useDownedImg();
    }

    /**
     * Set in the constructor, so it is ready when onCreate calls useDownedImg.
     */
    String filePath = Environment.getExternalStorageDirectory() + "/appLoadImg.png";

    private void useDownedImg() {
        if (!AmayaSPUtil.getString("appImgUrl", "").equals("")) {
            Bitmap batmap = ImageUtil.getBitmap(filePath);
            if (batmap != null) {
                ivSplash.setImageBitmap(batmap);
            }
        }

    }


    /**
     * 初始化缓入缓出的动画
     */
    private void initAniamtion() {
        // doStart runs only from onAnimationEnd, so navigation always waits for the fade-in to
        // finish.
        Animation animation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.umeng_socialize_fade_in2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                doStart();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivSplash.startAnimation(animation);
    }


    /**
     * Opens WelcomeActivity when the "vc" entry in the "version" preferences differs from the
     * installed versionName, as after an update. It first saves the new name with commit(), which
     * writes synchronously, so the next launch skips the welcome screen. Otherwise the user is
     * routed by login state.
     */
    private void doStart() {
        PackageManager manager = getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            SharedPreferences sp
                    = getSharedPreferences("version", MODE_PRIVATE);
            String vc = sp.getString("vc", "");
            if (!vc.equals(version)) {
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("vc", version);
                edit.commit();
                Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            } else {

                // isSuccess is saved only after SignUpActivity has stored the verified user and
                // tokens, so it marks a completed login.
                boolean outLogin = AmayaSPUtil.getBoolean("isSuccess", false);
                Intent intent = null;
                if (outLogin) {
                    // The encrypted login request and the Hx login are both started, but the app
                    // moves to MainActivity straight away without waiting for either. Their
                    // listener only clears the tourist flag and resets the Hx init state.
                    VCAPI.getInstance().apiUserLoginByEncrypt();
                    HxUtils mHxUtils = new HxUtils(SplashActivity.this, "activity");
                    mHxUtils.setOnLoginSuceessListener(new HxUtils.OnLoginStateListener() {
                        @Override
                        public void onLoginSucess(boolean init) {
                            Log.e("splash", "登录环信成功");
                            ActivitySkipHelper.getInstance().setIsTourist(false);
                            HxUtils.setHxUnInit();
                        }

                        @Override
                        public void onLoginFailesd(boolean init) {
                            Log.e("splash", "登录环信失败");
                            ActivitySkipHelper.getInstance().setIsTourist(false);
                            HxUtils.setHxUnInit();

                        }
                    });
                    mHxUtils.LoginEasemob(true);
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, PreLoginActivity.class);
                }
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The Hx init state is set before super.onResume and cleared again in onPause, so it holds
        // only while the splash is in the foreground.
        HxUtils.setHxInit();
        super.onResume();
        ActivitySkipHelper.getInstance().setReLogin(false);
    }

    @Override
    protected void onPause() {
        HxUtils.setHxUnInit();
        super.onPause();
    }
}
