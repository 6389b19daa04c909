// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.im.android.api;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.ChatStore;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.api.BasicCallback;

/**
 * The chat service's entry point. Accounts, sign-in, conversations and messages are kept in memory
 * by {@link ChatStore}; callbacks are answered at once on the calling thread.
 */
public class JMessageClient {
    public static final int NOTI_MODE_NO_NOTIFICATION = 0;
    public static final int NOTI_MODE_DEFAULT = 1;

    private static final List<Object> eventReceivers = new ArrayList<>();
    private static Context appContext;
    private static boolean debugMode;
    private static int notificationMode = NOTI_MODE_DEFAULT;

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setNotificationMode(int mode) {
        notificationMode = mode;
    }

    public static int getNotificationMode() {
        return notificationMode;
    }

    /**
     * The receiver's public onEvent(X) methods are called with the events of type X. One receiver
     * per class is kept: registering a new one replaces an earlier one of the same class (a
     * restarted app registers its receiver again).
     */
    public static void registerEventReceiver(Object receiver) {
        synchronized (eventReceivers) {
            for (int i = eventReceivers.size() - 1; i >= 0; i--) {
                if (eventReceivers.get(i).getClass() == receiver.getClass()) {
                    eventReceivers.remove(i);
                }
            }
            eventReceivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        synchronized (eventReceivers) {
            eventReceivers.remove(receiver);
        }
    }

    /** What a tap on the notification of that message does: posts a NotificationClickEvent to the receivers. */
    public static void performNotificationClick(Message message) {
        postEvent(new NotificationClickEvent(message));
    }

    private static void postEvent(Object event) {
        List<Object> receivers;
        synchronized (eventReceivers) {
            receivers = new ArrayList<>(eventReceivers);
        }
        for (Object receiver : receivers) {
            try {
                Method method = receiver.getClass().getMethod("onEvent", event.getClass());
                method.invoke(receiver, event);
            } catch (NoSuchMethodException e) {
                // this receiver does not take this kind of event
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code = ChatStore.register(userName, password);
        callback.gotResult(code, code == ChatStore.OK ? "Success" : "register failed");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code = ChatStore.login(userName, password);
        callback.gotResult(code, code == ChatStore.OK ? "Success"
                : code == ChatStore.ERR_WRONG_PASSWORD ? "invalid password" : "user not exist");
    }

    public static void logout() {
        ChatStore.logout();
    }

    /** The signed-in account, or null. */
    public static UserInfo getMyInfo() {
        return ChatStore.myInfo();
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        UserInfo info = ChatStore.userInfo(userName);
        if (info == null) {
            callback.gotResult(ChatStore.ERR_USER_NOT_EXIST, "user not exist", null);
        } else {
            callback.gotResult(ChatStore.OK, "Success", info);
        }
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code = ChatStore.updateMyInfo(field, info);
        callback.gotResult(code, code == ChatStore.OK ? "Success" : "not logged in");
    }

    /** The signed-in account's conversations, latest first (empty when nobody is signed in). */
    public static List<Conversation> getConversationList() {
        return ChatStore.conversations();
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return ChatStore.conversation(userName, appKey, false);
    }

    public static Conversation getGroupConversation(long groupId) {
        return ChatStore.groupConversation(groupId);
    }

    public static boolean deleteSingleConversation(String userName, String appKey) {
        return ChatStore.deleteSingleConversation(userName);
    }

    /** Marks that conversation as the one on screen: its incoming messages are not counted unread. */
    public static void enterSingleConversation(String userName, String appKey) {
        ChatStore.enter(userName);
        Conversation conversation = ChatStore.conversation(userName, appKey, false);
        if (conversation != null) {
            conversation.resetUnreadCount();
        }
    }

    public static void exitConversation() {
        ChatStore.exit();
    }

    /** Sends a message made by Conversation.createSendTextMessage; its send-complete callback gets the code. */
    public static void sendMessage(Message message) {
        ChatStore.send(message);
    }
}
