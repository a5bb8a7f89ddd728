package vc.cn.activity;

import android.os.Bundle;

import vc.cn.model.AmayaUrls;

/**
 * 帮助：设置页进入，显示服务器的帮助网页（与用户协议 help/app_user_agreement 同一目录）。
 */
public class HelperActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseWebViewActivity reads the page from the "url" extra in its onCreate.
        getIntent().putExtra("url", AmayaUrls.getBaseServerUrl() + "help");
        super.onCreate(savedInstanceState);
    }
}
