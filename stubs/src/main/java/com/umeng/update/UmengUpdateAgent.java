// Stand-in for Umeng update's com.umeng.update.UmengUpdateAgent (not rebuilt): every check answers that there is no
// update (status 1) to the listener the app set.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void update(Context context) {
        report();
    }

    public static void forceUpdate(Context context) {
        report();
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /** Not reached: there is never an update to show. */
    public static void showUpdateDialog(Context context, UpdateResponse updateInfo) {
    }

    private static void report() {
        if (listener != null) {
            listener.onUpdateReturned(1, null);
        }
    }
}
