// Stand-in for the Easemob chat SDK's com.easemob.chat.EMChat: start-up and the logged-in check.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    /** Keeps the context that stores sent files and sends the new-message broadcast. */
    public void init(Context context) {
        EMChatManager.getInstance().context = context.getApplicationContext();
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().isConnected();
    }
}
