package vc.cn.util;

import android.util.Log;

/**
 * Debug logger: GLogger.gLog().e(anything) logs its text under the tag "GLogger".
 */
public class GLogger {
    private static final GLogger logger = new GLogger();

    public static GLogger gLog() {
        return logger;
    }

    public void e(Object msg) {
        Log.e("GLogger", String.valueOf(msg));
    }
}
