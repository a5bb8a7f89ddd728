// Stand-in for Umeng push's com.umeng.message.UmengRegistrar: gives the device token of PushAgent.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
