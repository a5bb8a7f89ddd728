// Stand-in for the Easemob chat SDK's com.easemob.chat.EMContactManager: each user's blacklist, kept in this
// process. A blacklisted user's messages to the list's owner fail to send.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();
    /** owner's id -> the ids the owner blacklisted */
    private static final Map<String, List<String>> blacklists = new HashMap<String, List<String>>();

    public static EMContactManager getInstance() {
        return instance;
    }

    /** both: not used here. */
    public void addUserToBlackList(String userName, boolean both) throws EaseMobException {
        String owner = owner();
        synchronized (blacklists) {
            List<String> list = listOf(owner);
            if (!list.contains(userName)) {
                list.add(userName);
            }
        }
    }

    public void deleteUserFromBlackList(String userName) throws EaseMobException {
        String owner = owner();
        synchronized (blacklists) {
            listOf(owner).remove(userName);
        }
    }

    /** The logged-in user's blacklist (empty when nobody is logged in). */
    public List<String> getBlackListUsernames() {
        String owner = EMChatManager.getInstance().getCurrentUser();
        synchronized (blacklists) {
            return new ArrayList<String>(owner == null ? new ArrayList<String>() : listOf(owner));
        }
    }

    static boolean blocks(String owner, String userName) {
        synchronized (blacklists) {
            List<String> list = blacklists.get(owner);
            return list != null && list.contains(userName);
        }
    }

    private static String owner() throws EaseMobException {
        String owner = EMChatManager.getInstance().getCurrentUser();
        if (owner == null) {
            throw new EaseMobException("not logged in");
        }
        return owner;
    }

    private static List<String> listOf(String owner) {
        List<String> list = blacklists.get(owner);
        if (list == null) {
            list = new ArrayList<String>();
            blacklists.put(owner, list);
        }
        return list;
    }
}
