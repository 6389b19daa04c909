// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.im.android.api.enums;

/** send: a message the signed-in account wrote; receive: one it was sent. */
public enum MessageDirect {
    send, receive
}
