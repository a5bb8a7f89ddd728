/*
 * Carries out a route name sent from a wallet web view. Some routes close the current activity,
 * others open a wallet screen and pass the web view token along as the "webview_token" extra.
 */
package vc.cn.util;

import android.app.Activity;
import android.content.Intent;

import vc.cn.activity.MineWalletBankCardFindPasswordActivity;
import vc.cn.activity.MineWalletBankCardNewActivity;
import vc.cn.activity.MineWalletBankCardNewPasswordActivity;
import vc.cn.activity.MineWalletWithdrawSuccessActivity;

public class WebViewQueue
{
    /**
     * The route must not be null; a name matching none of the cases does nothing.
     */
    public static void jumpTo(String route,String webview_token,Activity thisActivity){
        if(route.equals("user_bankcards")) {
            thisActivity.finish();
        }
        if(route.equals("withdraw")) {
            thisActivity.finish();
        }

        if(route.equals("user_bankcard_new")) {
            Intent intent = new Intent();
            intent.setClass(thisActivity, MineWalletBankCardNewActivity.class);
            intent.putExtra("webview_token",webview_token);
            thisActivity.startActivity(intent);
        }

        if(route.equals("find_password")) {
            Intent intent = new Intent();
            intent.setClass(thisActivity, MineWalletBankCardFindPasswordActivity.class);
            intent.putExtra("webview_token",webview_token);
            thisActivity.startActivity(intent);
        }

        if(route.equals("new_password")) {
            Intent intent = new Intent();
            intent.setClass(thisActivity, MineWalletBankCardNewPasswordActivity.class);
            intent.putExtra("webview_token",webview_token);
            thisActivity.startActivity(intent);
            // This is the one route that both opens a screen and closes the current one.
            thisActivity.finish();
        }

        if(route.equals("withdraw_success")) {
            Intent intent = new Intent();
            intent.setClass(thisActivity, MineWalletWithdrawSuccessActivity.class);
            intent.putExtra("webview_token",webview_token);
            // setFlags replaces any flags already on the intent with this one.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            thisActivity.startActivity(intent);
        }
    }
}
