/*
 * Registers itself with JMessageClient in the constructor so the SDK delivers notification-click
 * events to onEvent. onEvent opens ChatActivity for the clicked message's conversation and clears
 * that conversation's unread count first. Single chats are addressed by target ID plus app key.
 * Any other type is treated as a group chat with a numeric ID.
 */
package com.melnefen.kqservicecar.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.melnefen.kqservicecar.ui.activity.ChatActivity;

public class NotificationClickEventReceiver {

    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    // 点击通知后进入会话页面
    public void onEvent(NotificationClickEvent event) {
        if (null == event)
            return;
        Message msg = event.getMessage();
        if (msg != null) {
            String targetID = msg.getTargetID();
            String appKey = msg.getFromAppKey();
            ConversationType type = msg.getTargetType();
            Intent notificationIntent = new Intent(mContext, ChatActivity.class);
            Conversation conversation;
            // For groups the target string is parsed with Long.parseLong, which throws
            // NumberFormatException if it is not numeric. The extra targetId is then a long rather
            // than a String.
            if (type == ConversationType.single) {
                conversation = JMessageClient.getSingleConversation(targetID, appKey);
                notificationIntent.putExtra("targetId", targetID);
                notificationIntent.putExtra("appKey", appKey);
            } else {
                conversation = JMessageClient.getGroupConversation(Long.parseLong(targetID));
                notificationIntent.putExtra("targetId", Long.parseLong(targetID));
            }
            notificationIntent.putExtra("title", conversation.getTitle());
            // The unread count is cleared before the activity starts, so the chat opens already
            // marked as read.
            conversation.resetUnreadCount();
            notificationIntent.putExtra("fromGroup", false);
            // NEW_TASK lets startActivity work from a non-Activity context. CLEAR_TOP brings an
            // existing ChatActivity to the front instead of stacking another one.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(notificationIntent);
        }
    }
}
