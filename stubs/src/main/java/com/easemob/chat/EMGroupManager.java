// Stand-in for the Easemob chat SDK's com.easemob.chat.EMGroupManager. The app has no group chats, so there is
// nothing to load.
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    public void loadAllGroups() {
    }
}
