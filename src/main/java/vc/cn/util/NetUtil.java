/*
 * Reports whether a network is connected and whether it is Wi-Fi, both by asking the
 * ConnectivityManager of XApplication's context for its active network; a missing service or no
 * active network counts as no connection.
 */
package vc.cn.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import vc.cn.activity.XApplication;

/**
 * Network state through the application context.
 */
public class NetUtil {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) XApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI" on Wi-Fi, "MOBILE" on a mobile network, "" with no network.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than Wi-Fi is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
