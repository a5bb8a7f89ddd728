// Stand-in for Umeng push's com.umeng.message.UmengNotificationClickHandler: the app overrides dealWithCustomAction
// to open a screen when a push notification is tapped.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
