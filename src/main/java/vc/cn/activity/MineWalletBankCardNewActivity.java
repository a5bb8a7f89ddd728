/*
 * Parent's wallet web screen under a different route path.
 */
package vc.cn.activity;

/**
 * 添加银行卡（网页，WebViewQueue 路由 "user_bankcard_new"）。
 */
public class MineWalletBankCardNewActivity extends MineWalletBankCardActivity {

    @Override
    protected String route() {
        return "user_bankcard_new";
    }
}
