package vc.cn.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * WeChat payment through the pay screen .wxapi.WXPayEntryActivity, as PayInvitedActivity and
 * AppointCrowdsActivity do it: the screen gets the server's charge and answers with the extra
 * "pay_result" ("success", "cancel", "fail" or "invalid").
 */
public class PayUtils {
    /**
     * Same request code as BaseWebViewActivity.REQUEST_CODE_PAYMENT.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;

    private static Intent payIntent(Activity activity) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"));
        return intent;
    }

    /**
     * True when the pay screen can be started.
     */
    public static boolean isWXAppInstalledAndSupported(Activity activity) {
        return activity.getPackageManager().resolveActivity(payIntent(activity), PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    /**
     * Starts the pay screen for a result with data.charge of the server's response.
     */
    public static void WXPay(Activity activity, String response) {
        try {
            JSONObject data = JSON.parseObject(JSON.parseObject(response).getString("data"));
            String charge = data.getString("charge");
            Intent intent = payIntent(activity);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("支付失败", true);
        }
    }

    /**
     * Tells the user the pay screen's answer.
     */
    public static void payResult(Activity activity, String result) {
        if ("success".equals(result)) {
            ToastUtil.show("支付成功", true);
        } else if ("cancel".equals(result)) {
            UIUtil.showMsg(activity, "支付状态：", "", "您已经取消支付");
        } else if ("fail".equals(result)) {
            UIUtil.showMsg(activity, "支付状态：", "", "支付失败");
        } else {
            UIUtil.showMsg(activity, "支付状态：", result, "支付失败");
        }
    }
}
