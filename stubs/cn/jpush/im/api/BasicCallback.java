// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.im.api;

/** Result of a chat-service call: code 0 means success, any other code is the service's error. */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
