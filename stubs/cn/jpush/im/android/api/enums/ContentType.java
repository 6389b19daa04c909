// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text
}
