// Stand-in for the Easemob chat SDK's com.easemob.chat.EMChatManager. There is no chat server here: one store for the
// whole process keeps each user's conversations, so a message user A sends to B is in B's conversation with A when B
// logs in. Any user id logs in (the password is not checked). Each message delivered to a user is announced by a
// broadcast with the action getNewMessageBroadcastAction() (extras "msgid", "from", "type") when that user is logged
// in, or as soon as they log in.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.easemob.EMCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    /** owner's id -> (other user's id -> conversation) */
    private static final Map<String, Map<String, EMConversation>> store = new HashMap<String, Map<String, EMConversation>>();
    /** user id -> messages delivered while that user was not logged in */
    private static final Map<String, List<EMMessage>> undelivered = new HashMap<String, List<EMMessage>>();

    private final EMChatOptions options = new EMChatOptions();
    private String currentUser;
    String mipushAppId;
    String mipushAppKey;
    Context context;

    public static EMChatManager getInstance() {
        return instance;
    }

    /** Xiaomi push is not used here; the values are only kept. */
    public void setMipushConfig(String appId, String appKey) {
        mipushAppId = appId;
        mipushAppKey = appKey;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.length() == 0) {
            callback.onError(101, "no user name");
            return;
        }
        List<EMMessage> waiting;
        synchronized (this) {
            currentUser = userName;
            waiting = undelivered.remove(userName);
        }
        callback.onSuccess();
        if (waiting != null) {
            for (EMMessage m : waiting) {
                announce(m);
            }
        }
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg." + (context == null ? "" : context.getPackageName());
    }

    /** The logged-in user's conversation with this user; made empty if there is none. */
    public synchronized EMConversation getConversation(String userName) {
        return conversation(currentUser, userName);
    }

    /** Everything is in memory already. */
    public void loadAllConversations() {
    }

    /** The logged-in user's conversations that hold messages, by the other user's id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<String, EMConversation>();
        for (Map.Entry<String, EMConversation> e : conversations(currentUser).entrySet()) {
            if (e.getValue().getMsgCount() > 0) {
                all.put(e.getKey(), e.getValue());
            }
        }
        return all;
    }

    public synchronized int getUnreadMsgsCount() {
        int n = 0;
        for (EMConversation c : conversations(currentUser).values()) {
            n += c.getUnreadMsgCount();
        }
        return n;
    }

    public synchronized boolean deleteConversation(String userName) {
        return conversations(currentUser).remove(userName) != null;
    }

    public synchronized boolean clearConversation(String userName) {
        EMConversation c = conversations(currentUser).get(userName);
        if (c != null) {
            c.clear();
        }
        return c != null;
    }

    /** Saves a message (new or changed) into the logged-in user's conversation with the other user. */
    public synchronized void importMessage(EMMessage message, boolean unused) {
        String other = message.direct == EMMessage.Direct.SEND ? message.to : message.from;
        conversation(currentUser, other).addMessage(message);
    }

    /**
     * Sends from the logged-in user to message.getTo(): files are copied into this device's store, the message gets
     * status SUCCESS and the send time, and the receiver gets an unread copy. It fails when nobody is logged in, there
     * is no receiver, the receiver has blacklisted the sender, or a file can't be copied.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        String from;
        String to = message.to;
        boolean online = false;
        EMMessage copy = null;
        String error = null;
        synchronized (this) {
            from = currentUser;
            if (from == null) {
                error = "not logged in";
            } else if (to == null || to.length() == 0) {
                error = "no receiver";
            } else if (EMContactManager.blocks(to, from)) {
                error = "the receiver has blacklisted you";
            } else if (!upload(message.body)) {
                error = "could not store the file";
            }
            if (error == null) {
                message.from = from;
                message.msgTime = System.currentTimeMillis();
                message.status = EMMessage.Status.SUCCESS;
                conversation(from, to).addMessage(message);
                online = to.equals(from);
                copy = online ? message : message.copyForReceiver();
                if (!online) {
                    conversation(to, from).addMessage(copy);
                    List<EMMessage> waiting = undelivered.get(to);
                    if (waiting == null) {
                        waiting = new ArrayList<EMMessage>();
                        undelivered.put(to, waiting);
                    }
                    waiting.add(copy);
                }
            } else {
                message.status = EMMessage.Status.FAIL;
            }
        }
        if (error != null) {
            callback.onError(-1, error);
            return;
        }
        callback.onSuccess();
        if (online) {
            announce(copy);
        }
    }

    private void announce(EMMessage m) {
        if (context != null) {
            context.sendBroadcast(new Intent(getNewMessageBroadcastAction())
                    .putExtra("msgid", m.msgId).putExtra("from", m.from).putExtra("type", m.type.name()));
        }
    }

    private boolean upload(MessageBody body) {
        if (!(body instanceof FileMessageBody)) {
            return true;
        }
        FileMessageBody file = (FileMessageBody) body;
        File dir = new File(context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir")), "easemob");
        File copy = new File(dir, System.nanoTime() + "-" + file.localFile.getName());
        try {
            dir.mkdirs();
            InputStream in = new FileInputStream(file.localFile);
            try {
                OutputStream out = new FileOutputStream(copy);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return false;
        }
        file.remoteUrl = Uri.fromFile(copy).toString();
        return true;
    }

    private static Map<String, EMConversation> conversations(String owner) {
        String key = owner == null ? "" : owner;
        Map<String, EMConversation> mine = store.get(key);
        if (mine == null) {
            mine = new LinkedHashMap<String, EMConversation>();
            store.put(key, mine);
        }
        return mine;
    }

    private static EMConversation conversation(String owner, String other) {
        Map<String, EMConversation> mine = conversations(owner);
        EMConversation c = mine.get(other);
        if (c == null) {
            c = new EMConversation(other);
            mine.put(other, c);
        }
        return c;
    }
}
