// Stand-in for the Easemob chat SDK's com.easemob.chat.EMChatOptions: keeps the notification-text listener.
package com.easemob.chat;

public class EMChatOptions {
    OnMessageNotifyListener notifyListener;

    public void setNotifyText(OnMessageNotifyListener listener) {
        notifyListener = listener;
    }
}
