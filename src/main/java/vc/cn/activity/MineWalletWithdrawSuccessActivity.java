/*
 * Parent's wallet web screen under a different route path.
 */
package vc.cn.activity;

/**
 * 提现成功（网页，WebViewQueue 路由 "withdraw_success"）。
 */
public class MineWalletWithdrawSuccessActivity extends MineWalletBankCardActivity {

    @Override
    protected String route() {
        return "withdraw_success";
    }
}
