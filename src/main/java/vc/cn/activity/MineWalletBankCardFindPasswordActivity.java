/*
 * Same wallet web screen as its parent; only the route path differs.
 */
package vc.cn.activity;

/**
 * 找回支付密码（网页，WebViewQueue 路由 "find_password"）。
 */
public class MineWalletBankCardFindPasswordActivity extends MineWalletBankCardActivity {

    @Override
    protected String route() {
        return "find_password";
    }
}
