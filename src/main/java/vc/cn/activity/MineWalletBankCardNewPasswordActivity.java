/*
 * Parent's wallet web screen under a different route path.
 */
package vc.cn.activity;

/**
 * 设置新支付密码（网页，WebViewQueue 路由 "new_password"）。
 */
public class MineWalletBankCardNewPasswordActivity extends MineWalletBankCardActivity {

    @Override
    protected String route() {
        return "new_password";
    }
}
