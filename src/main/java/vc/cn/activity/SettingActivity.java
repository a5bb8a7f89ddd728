/*
 * Settings screen that shows the app version and hides the logout area for tourists. Both are
 * redone in onResume, so a change of login state shows when the user returns here. Taps on the
 * rows open password change, feedback, help or the store rating page, or run a manual Umeng update
 * check, or open a logout confirmation dialog. Each action also logs a Umeng click event.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import vc.cn.R;
import vc.cn.bean.LoginResultBean;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.ExitUtils;
import vc.cn.util.UmengClick;

public class SettingActivity extends BaseActivity {


    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_out)
    TextView tvOut;
    @Bind(R.id.ll_out)
    LinearLayout llOut;


    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        showTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so the tourist check and version label are
        // refreshed after other screens change state.
        initView();
    }

    private void initView() {
        String currentVersion = getVersionName(XApplication.getContext());
        tvVersion.setText("V"+currentVersion);

        // Tourists have no account to log out of, so the logout container is hidden.
        if (ActivitySkipHelper.getInstance().isTourist()){
            llOut.setVisibility(View.GONE);
        }else{
            llOut.setVisibility(View.VISIBLE);
        }
    }

    private String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Returns the PackageInfo of the running app, or null when the lookup throws. The exception is
     * only printed.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    private void showTitleBar() {
        this.setTitle("设置");
        this.addItemImage(true, true, R.drawable.icon_back_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                UmengClick.clickEvent(true, XApplication.getContext(), "MineSettingsBackBtn");
            }
        });
    }


    @OnClick({R.id.rl_modify_pwd, R.id.rl_feedback, R.id.rl_help, R.id.rl_good_commnet, R.id.rl_update, R.id.tv_out})
    public void onClick(View view) {
        Intent intent;
        String phone="";
        switch (view.getId()) {
            case R.id.rl_modify_pwd:
                // For a tourist this tap does nothing and logs no event.
                if (!ActivitySkipHelper.getInstance().isTourist()) {
                    LoginResultBean loginFromLocal = getLogin();
                    if (loginFromLocal != null) {

                        // phone stays "" when no stored login is found.
                        phone = loginFromLocal.getPhone();
                    }

                    // Opens ForgetPassword titled "修改密码" with the "setting" marker, and prefills
                    // the phone from the stored login.
                    intent = new Intent(this, ForgetPassword.class);
                    intent.putExtra("title", "修改密码");
                    intent.putExtra("setting", "setting");
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    UmengClick.clickEvent(true, XApplication.getContext(), "MineSettingsChangePwd");
                }
                break;
            case R.id.rl_feedback:
                intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineSettingsFeedbackBtn");
                break;
            case R.id.rl_update:
                // Auto-popup is off so the listener below decides what to show. Status 0 opens
                // Umeng's update dialog with the response, 1–3 each show a toast, and any other
                // status shows nothing.
                UmengUpdateAgent.setUpdateAutoPopup(false);
                UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                    public void onUpdateReturned(int updateStatus,
                                                 UpdateResponse updateInfo) {
                        switch (updateStatus) {
                            case 0:
                                UmengUpdateAgent.showUpdateDialog(SettingActivity.this, updateInfo);
                                break;
                            case 1:
                                Toast.makeText(SettingActivity.this, "已是最新版", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                Toast.makeText(SettingActivity.this, "请在wifi环境下进行更新", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                Toast.makeText(SettingActivity.this, "检查更新超时", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
                UmengUpdateAgent.forceUpdate(this);

                UmengClick.clickEvent(true, XApplication.getContext(), "MineSettingsCheckupdateBtn");
                break;
            case R.id.rl_help:
                intent = new Intent(this, HelperActivity.class);
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineSettingsHelpBtn");
                break;
            case R.id.rl_good_commnet:
                // getMarket is given a market: details URI for package vc.cn.
                getMarket("market://details?id=vc.cn");
                UmengClick.clickEvent(true, XApplication.getContext(), "MineSettingsPraiseBtn");
                break;
            case R.id.tv_out:
                // Builds the logout confirmation from eixt_dialog. customDialog and getDialog are
                // inherited, and both buttons dismiss through getDialog only when it is non-null.
                View view1 = View.inflate(this, R.layout.eixt_dialog, null);
                customDialog(view1);
                TextView cancel = (TextView)view1.findViewById(R.id.cancel);
                TextView ensure = (TextView)view1.findViewById(R.id.ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = getDialog();
                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Dialog dialog = getDialog();
                        if (dialog != null){
                            dialog.dismiss();
                        }
                        //清空用户信息
                        //强制退出
                        ActivitySkipHelper.getInstance().setIsTourist(true);
                        ExitUtils.getInstance().exit(SettingActivity.this, getCacheManager());
                        SettingActivity.this.finish();
                    }
                });
                // This event is logged when the dialog opens, not when logout is confirmed.
                UmengClick.clickEvent(true, XApplication.getContext(), "MineSettingsLogoutBtn");
                break;
        }
    }
}
