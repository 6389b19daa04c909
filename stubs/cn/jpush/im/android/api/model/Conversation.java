// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

/** The signed-in account's conversation with one target: its messages and the count of unread ones. */
public class Conversation {
    final String owner;
    final String targetId;
    final String targetAppKey;
    final ConversationType type;
    final List<Message> messages = new ArrayList<>();
    int unReadMsgCnt;

    Conversation(String owner, String targetId, String targetAppKey, ConversationType type) {
        this.owner = owner;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.type = type;
    }

    /** The signed-in account's conversation with that user (made if it has none); null when nobody is signed in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        return ChatStore.conversation(userName, appKey, true);
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public ConversationType getType() {
        return type;
    }

    /** The target's nickname, else its user name. */
    public String getTitle() {
        return ChatStore.displayName(targetId, targetAppKey);
    }

    public List<Message> getAllMessage() {
        synchronized (ChatStore.class) {
            return new ArrayList<>(messages);
        }
    }

    public Message getLatestMessage() {
        synchronized (ChatStore.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** The text of the latest message ("" when there is none). */
    public String getLatestText() {
        Message latest = getLatestMessage();
        if (latest == null) {
            return "";
        }
        MessageContent content = latest.getContent();
        return content instanceof TextContent ? ((TextContent) content).getText() : "";
    }

    /** The time of the latest message in ms (0 when there is none). */
    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public int getUnReadMsgCnt() {
        synchronized (ChatStore.class) {
            return unReadMsgCnt;
        }
    }

    public boolean resetUnreadCount() {
        synchronized (ChatStore.class) {
            unReadMsgCnt = 0;
            return true;
        }
    }

    /** A text message from the signed-in account to the target; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        synchronized (ChatStore.class) {
            UserInfo me = ChatStore.account(owner);
            return new Message(ChatStore.nextMessageId(), targetId, targetAppKey, type, me, MessageDirect.send,
                    new TextContent(text), System.currentTimeMillis());
        }
    }
}
