/*
 * Shows a full-screen entry page with its title bar hidden and routes each button: login and guest
 * pass the stored login extra on, register does not. Only the guest path marks the session as a
 * tourist and closes this screen itself after opening MainActivity.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.VcActivityManager;

/**
 * 登录前的入口页：登录、注册或随便看看（游客）。
 * Registered with VcActivityManager, so LoginActivity and SignUpActivity close it once the user is
 * signed in. The "login" extra (set after logout) is handed on to the next screen.
 */
public class PreLoginActivity extends TouristBaseActivity {

    private String login;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_login);
        ButterKnife.bind(this);
        // Content draws under the title area, which is then hidden, so the page fills the screen.
        setTitleOverlay(true);
        hideTitleLayout();
        VcActivityManager.getInstance().addActivity(this);
        // Null on a plain start; read once and forwarded as is.
        login = getIntent().getStringExtra("login");
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_guest})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_login:
                intent = new Intent(this, LoginActivity.class);
                intent.putExtra("login", login);
                startActivity(intent);
                break;
            case R.id.tv_register:
                // Register starts without the login extra and leaves this page open.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_guest:
                // 游客身份进入首页
                ActivitySkipHelper.getInstance().setIsTourist(true);
                // The tourist flag is already set when MainActivity is started.
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("login", login);
                startActivity(intent);
                // The login and register paths leave this page open under the next screen; the
                // guest path closes it here.
                finish();
                break;
        }
    }
}
