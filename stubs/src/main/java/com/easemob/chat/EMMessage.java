// Stand-in for the Easemob chat SDK's com.easemob.chat.EMMessage: one chat message with a body, typed ext attributes,
// sender, receiver, time, direction, status and an unread flag.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    /**
     * Only three kinds of message here; the SDK's Type also has video, location, file and command
     * messages.
     */
    public enum Type { TXT, IMAGE, VOICE }

    /**
     * Only one-to-one chat here; the SDK's ChatType also has GroupChat.
     */
    public enum ChatType { Chat }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private static long lastId;

    public Direct direct;
    public Status status = Status.CREATE;
    final Type type;
    ChatType chatType = ChatType.Chat;
    String msgId;
    String from;
    String to;
    long msgTime;
    boolean unread;
    MessageBody body;
    Map<String, Object> attributes = new HashMap<String, Object>();

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        synchronized (EMMessage.class) {
            long now = System.currentTimeMillis();
            lastId = Math.max(lastId + 1, now);
            message.msgId = String.valueOf(lastId);
        }
        message.from = EMChatManager.getInstance().getCurrentUser();
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    /** The receiver's own copy of a sent message. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.status = Status.SUCCESS;
        copy.chatType = chatType;
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.body = body;
        copy.attributes = new HashMap<String, Object>(attributes);
        return copy;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Type getType() {
        return type;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    /** Sets the receiver's user id. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public void setAttribute(String name, JSONObject value) {
        attributes.put(name, value);
    }

    /** Throws when the attribute is missing or not a String. */
    public String getStringAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (value instanceof String) {
            return (String) value;
        }
        throw missing(name);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Throws when the attribute is missing or not an int. */
    public int getIntAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        throw missing(name);
    }

    /** Throws when the attribute is missing or not a JSONObject. */
    public JSONObject getJSONObjectAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw missing(name);
    }

    private static EaseMobException missing(String name) {
        return new EaseMobException("no attribute of that type: " + name);
    }

    @Override
    public String toString() {
        return "msg{id:" + msgId + ", from:" + from + ", to:" + to + ", type:" + type + ", " + direct + ", " + status
                + ", time:" + msgTime + ", body:" + body + ", ext:" + attributes + "}";
    }
}
