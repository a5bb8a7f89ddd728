/*
 * Sends error and info logs under the tag "amaya" as "class--->message", but only while isDebug is
 * true.
 */
package vc.cn.util;

import android.util.Log;

public class AmayaLog {
    public static final boolean isDebug = true;
    public static final void e(String clazz, String msg) {
        if(isDebug)Log.e("amaya", clazz + "--->" + msg);
    }
    public static final void i(String clazz, String msg) {
    	if(isDebug) Log.i("amaya", clazz + "--->" + msg);
    }

}
