// Stand-in for Umeng push's com.umeng.message.entity.UMessage: a push message; the app reads its custom JSON text.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
}
