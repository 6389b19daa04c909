// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * One message of a conversation, seen from the account that holds the conversation: the target is
 * the other party of the conversation, the direction says who wrote it.
 */
public class Message {
    final int id;
    final String targetId;
    final String targetAppKey;
    final ConversationType targetType;
    final UserInfo fromUser;
    final MessageDirect direct;
    final MessageContent content;
    long createTime;
    BasicCallback sendCompleteCallback;

    Message(int id, String targetId, String targetAppKey, ConversationType targetType, UserInfo fromUser,
            MessageDirect direct, MessageContent content, long createTime) {
        this.id = id;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.targetType = targetType;
        this.fromUser = fromUser;
        this.direct = direct;
        this.content = content;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public String getTargetID() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getFromAppKey() {
        return fromUser.getAppKey();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Told the outcome of JMessageClient.sendMessage for this message (0 = delivered). */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }
}
