// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * The stand-in's in-memory chat service (not part of the real SDK's API; JMessageClient works
 * through it): accounts with passwords, the signed-in account, and every account's conversations.
 * Single conversations are keyed by the other user's name; app keys are carried along but one
 * user-name space is shared by all apps.
 */
public final class ChatStore {
    public static final String DEFAULT_APP_KEY = "kqservicecar";

    public static final int OK = 0;
    public static final int ERR_USER_EXISTS = 898001;
    public static final int ERR_USER_NOT_EXIST = 898002;
    public static final int ERR_NOT_LOGGED_IN = 871300;
    public static final int ERR_USER_NOT_REGISTERED = 801003;
    public static final int ERR_WRONG_PASSWORD = 801004;
    public static final int ERR_EMPTY_MESSAGE = 871102;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, Conversation>> inboxes = new HashMap<>();
    private static String current;
    private static String enteredTarget;
    private static int lastMessageId;

    private ChatStore() {
    }

    static String appKey(String appKey) {
        return appKey == null || appKey.isEmpty() ? DEFAULT_APP_KEY : appKey;
    }

    static synchronized int nextMessageId() {
        return ++lastMessageId;
    }

    /** The account's user info; an account that never registered still gets one (its name only). */
    static synchronized UserInfo account(String userName) {
        UserInfo info = users.get(userName);
        return info != null ? info : new UserInfo(userName, DEFAULT_APP_KEY);
    }

    static synchronized String displayName(String userName, String appKey) {
        UserInfo info = users.get(userName);
        return info != null ? info.getDisplayName() : userName;
    }

    public static synchronized int register(String userName, String password) {
        if (userName == null || userName.isEmpty() || password == null) {
            return ERR_USER_NOT_EXIST;
        }
        if (passwords.containsKey(userName)) {
            return ERR_USER_EXISTS;
        }
        passwords.put(userName, password);
        users.put(userName, new UserInfo(userName, DEFAULT_APP_KEY));
        return OK;
    }

    public static synchronized int login(String userName, String password) {
        if (!passwords.containsKey(userName)) {
            return ERR_USER_NOT_REGISTERED;
        }
        if (!passwords.get(userName).equals(password)) {
            return ERR_WRONG_PASSWORD;
        }
        current = userName;
        enteredTarget = null;
        return OK;
    }

    public static synchronized void logout() {
        current = null;
        enteredTarget = null;
    }

    public static synchronized UserInfo myInfo() {
        return current == null ? null : users.get(current);
    }

    public static synchronized UserInfo userInfo(String userName) {
        return users.get(userName);
    }

    /** Stores the field of the signed-in account's info from the given one. */
    public static synchronized int updateMyInfo(UserInfo.Field field, UserInfo from) {
        if (current == null) {
            return ERR_NOT_LOGGED_IN;
        }
        if (field == UserInfo.Field.nickname) {
            users.get(current).setNickname(from.getNickname());
        }
        return OK;
    }

    private static LinkedHashMap<String, Conversation> inbox(String owner) {
        LinkedHashMap<String, Conversation> inbox = inboxes.get(owner);
        if (inbox == null) {
            inbox = new LinkedHashMap<>();
            inboxes.put(owner, inbox);
        }
        return inbox;
    }

    private static String key(ConversationType type, String targetId) {
        return type == ConversationType.single ? targetId : "group:" + targetId;
    }

    /** The signed-in account's conversation with that user; made when create is true. */
    public static synchronized Conversation conversation(String userName, String appKey, boolean create) {
        if (current == null || userName == null) {
            return null;
        }
        LinkedHashMap<String, Conversation> inbox = inbox(current);
        Conversation conversation = inbox.get(key(ConversationType.single, userName));
        if (conversation == null && create) {
            conversation = new Conversation(current, userName, appKey(appKey), ConversationType.single);
            inbox.put(key(ConversationType.single, userName), conversation);
        }
        return conversation;
    }

    public static synchronized Conversation groupConversation(long groupId) {
        return current == null ? null : inbox(current).get(key(ConversationType.group, String.valueOf(groupId)));
    }

    /** The signed-in account's conversations, latest message first. */
    public static synchronized List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        if (current == null) {
            return list;
        }
        list.addAll(inbox(current).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        return current != null && inbox(current).remove(key(ConversationType.single, userName)) != null;
    }

    /** The conversation the user is looking at: messages arriving in it are not counted unread. */
    public static synchronized void enter(String userName) {
        enteredTarget = userName;
    }

    public static synchronized void exit() {
        enteredTarget = null;
    }

    /**
     * Sends a single-chat message of the signed-in account: stores it in the sender's conversation
     * and a received copy in the target's conversation with the sender (unread there unless the
     * target is signed in here and has that conversation open). The message's send-complete
     * callback is told the result code.
     */
    public static void send(Message message) {
        int code = deliver(message);
        if (message.sendCompleteCallback != null) {
            message.sendCompleteCallback.gotResult(code, code == OK ? "Success" : "send failed");
        }
    }

    private static synchronized int deliver(Message message) {
        if (current == null || !current.equals(message.fromUser.getUserName())) {
            return ERR_NOT_LOGGED_IN;
        }
        if (message.content instanceof TextContent && (((TextContent) message.content).getText() == null
                || ((TextContent) message.content).getText().isEmpty())) {
            return ERR_EMPTY_MESSAGE;
        }
        Conversation mine = conversation(message.targetId, message.targetAppKey, true);
        message.createTime = System.currentTimeMillis();
        mine.messages.add(message);

        String target = message.targetId;
        LinkedHashMap<String, Conversation> theirs = inbox(target);
        Conversation other = theirs.get(key(ConversationType.single, current));
        if (other == null) {
            other = new Conversation(target, current, message.getFromAppKey(), ConversationType.single);
            theirs.put(key(ConversationType.single, current), other);
        }
        Message received = new Message(nextMessageId(), current, message.getFromAppKey(), ConversationType.single,
                message.fromUser, MessageDirect.receive, message.content, message.createTime);
        other.messages.add(received);
        if (!(target.equals(current) && current.equals(enteredTarget))) {
            other.unReadMsgCnt++;
        }
        return OK;
    }

    /** Forgets every account and conversation (a fresh service). */
    public static synchronized void reset() {
        passwords.clear();
        users.clear();
        inboxes.clear();
        current = null;
        enteredTarget = null;
    }
}
