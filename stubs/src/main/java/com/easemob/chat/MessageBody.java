// Stand-in for the Easemob chat SDK's com.easemob.chat.MessageBody: the common type of text, image and voice bodies.
package com.easemob.chat;

public abstract class MessageBody {
}
