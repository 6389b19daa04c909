/*
 * Turns incoming message envelopes into stored messages, posted events and system notifications.
 * dispatchEvent either buffers an envelope in queue while the notifier is not running, or hands it
 * to scheduleReceive, which looks the message up on a thread pool and, for image and voice
 * content, downloads the media before processing it. processReceivedMessage marks the message
 * received, refreshes its conversation, fetches missing group or user data and posts a
 * MessageEvent. It then weighs no-disturb flags, the current chat target and the notification mode
 * to decide whether to show a notification. start4 sets running and drains buffered envelopes;
 * stop clears running and the queue and cancels all notifications.
 */
package cn.jpush.im.android.common;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.concurrent.ThreadPools;
import cn.jpush.im.android.SessionState;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.GroupInfoImpl;
import cn.jpush.im.android.conversation.MessageImpl;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.database.GroupInfoDao;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.dispatch.JsonUtils;
import cn.jpush.im.android.dispatch.Logger;
import cn.jpush.im.android.dispatch.MediaDownloader;
import cn.jpush.im.android.dispatch.MessageLookup;
import cn.jpush.im.android.proto.MessageProtos3.Envelope;
import cn.jpush.im.android.proto.MessageProtos3.Labels;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetGroupMembersTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MessageNotifier {
	/**
	 * Table of constant strings filled by the static block; members read entries by position, so
	 * entries must keep their order.
	 */
	private static final String[] strings;
    private Context context;
	private static MessageNotifier instance;
    /**
     * Holds envelopes that arrive while running is false; start4 drains it and stop clears it.
     */
    BufferBase queue;
    private NotificationManager notificationManager;
    private ApplicationInfo appInfo;
    /**
     * Decides whether dispatchEvent buffers or schedules; atomic because the drain thread and
     * callers read it concurrently.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Time of the last notification allowed sound or vibration, not of every notification.
     * Example: a loud one at 0 ms, a message at 3000 ms is silent and leaves this at 0, and a
     * message at 6000 ms is loud again.
     */
    private long lastNotifyTime = 0;

    static {
        strings = decode(new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", ""}, new int[]{12, 79, 80, 55, 51});
    }

    /**
     * XOR-decodes every entry with a repeating five-value key.
     */
    private static String[] decode(String[] encoded, int[] key) {
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            do {
                // The key repeats every five characters, so position 7 is XORed with key[2].
                chars[position] = (char) (chars[position] ^ key[position % 5]);
                position++;
            } while (position < chars.length);
            // Interning makes equal decoded strings share one instance.
            decoded[index] = new String(chars).intern();
        }
        return decoded;
    }

    private MessageNotifier(Context context) {
        this.context = context;
        this.queue = new BufferBase();
        // The notification manager is fetched once here and reused for every notify and cancel.
        notificationManager = (NotificationManager) context.getSystemService(strings[23]);
        appInfo = this.context.getApplicationInfo();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their context argument and keep the first one.
     */
    public static synchronized MessageNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new MessageNotifier(context);
        }
        return instance;
    }

    /**
     * Target of the message's notify JSON in buildNotification; when that JSON is present, it
     * replaces the generated ticker and content text.
     */
    public final class NotifyText {
        // field names are matched against the JSON keys: a holds the content text, b the ticker text
        public String a;
        public String b;
    }

    /**
     * Lookup, download and processing all run on a ThreadPools worker, so the caller is not
     * blocked.
     */
    final void scheduleReceive(final Envelope envelope) {
        ThreadPools.submit(new Callable() {
            private static final String[] strings;

            static {
                strings = decode(new String[]{"", "", ""}, new int[]{10, 56, 35, 7, 74});
            }

            @Override
            public Object call() throws Exception {
                Labels labels = envelope.getLabels();
                Logger.debug(strings[2], new StringBuilder(strings[0]).append(labels.getPrimaryLabel().getId()).toString());
                // The stored message is found by the primary label ID together with the envelope's
                // sequence and expiry; a null result is only logged.
                MessageImpl message = (MessageImpl) MessageLookup.findMessage(labels.getPrimaryLabel().getId(), envelope.getSequence(), envelope.getExpiresAt());
                if (message == null) {
                    Logger.warnDetailed(strings[2], strings[1]);
                } else if ((message.getContent() instanceof MediaContent) && (message.getContentType() != ContentType.file)) {
                    // media is downloaded first; the download callback then processes the message
                    MediaDownloader downloader = new MediaDownloader();
                    if (message != null) {
                        switch (message.getContentType()) {
                            case image:
                                // Processing is deferred to the download callback, which sets the
                                // status from the download result before calling
                                // processReceivedMessage.
                                downloader.downloadImage(message, new MediaDownloadCallback(context, message));
                                break;
                            case voice:
                                downloader.downloadVoice(message, new MediaDownloadCallback(context, message));
                                break;
                        }
                    }

                }else {
                    // Non-media messages and file messages skip downloading and are processed at
                    // once on the worker thread.
                    processReceivedMessage(message);
                }
                return null;
            }
        });

    }

    /**
     * 处理消息
     */
    private void processReceivedMessage(MessageImpl message) {
        // Without a conversation for this target type, ID and app key, the message is dropped
        // after a debug log: no event and no notification.
        ConversationImpl conv = ConversationManager.getInstance().loadConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conv != null) {
            // a media message whose download failed keeps its receive_fail
            if (message.getStatus() != MessageStatus.receive_fail) {
                conv.updateMessageStatus(message, MessageStatus.receive_success);
            }
            // Custom messages leave conversation info unchanged, and further down they also never
            // produce a notification.
            if (message.getContentType() != ContentType.custom) {
                conv.updateConversationInfo();
            }
            if (conv.getType() == ConversationType.group) {
                long groupId = 0;
                try {
                    // A group target ID must parse as a long; otherwise processing stops here,
                    // before the event is posted.
                    groupId = Long.parseLong(conv.getTargetId());
                } catch (NumberFormatException e) {
                    Logger.errorDetailed(strings[1], strings[25]);
                    return;
                }
                GroupInfoImpl groupInfo = GroupInfoDao.getGroupInfo(groupId);
                // Missing group info is fetched in full; group info that is present but has no
                // member IDs only has its members fetched. Both tasks run with a null callback, so
                // processing does not wait for them.
                if (groupInfo == null) {
                    GetGroupInfoTask task = new GetGroupInfoTask(groupId, null, false);
                    task.execute();
                } else {
                    List<Long> memberIds = groupInfo.getMemberIds();
                    if (memberIds == null || memberIds.isEmpty()) {
                        GetGroupMembersTask task = new GetGroupMembersTask(groupId, null, false);
                        task.execute();
                    }
                }

            } else {
                // For a single chat, user info is fetched only when the local user store has no
                // entry for this name and app key.
                if (UserInfoManager.getInstance().getUserByName(conv.getTargetId(), conv.getTargetAppKey()) == null) {
                    GetUserInfoTask task = new GetUserInfoTask(conv.getTargetId(), conv.getTargetAppKey(), null, false, false);
                    task.execute();
                }

            }

        } else {
            Logger.debug(strings[1], strings[26]);
            return;
        }

        // The event is posted before the no-disturb and mode checks, so listeners get every
        // processed message even when no notification is shown.
        MessageNotifier.postMessageEvent(message);

        int globalNoDisturb = SessionState.getGlobalNoDisturb();

		/*
		 * 判断当前聊天对象是否是指定对象
		 */
        ConversationType type = message.getTargetType();
        String targetId = "";
        int targetNoDisturb = 0;
        if (ConversationType.single == type) {
            // A single-chat target is keyed by ID plus app key, a group by its ID alone; a match
            // with JMessageClient.sChattingTarget suppresses the notification for the chat
            // currently open.
            targetId = message.getTargetID() + message.getTargetAppKey();
            targetNoDisturb = ((UserInfo) message.getTargetInfo()).getNoDisturb();
        } else {
            targetId = message.getTargetID();
            targetNoDisturb = ((GroupInfo) message.getTargetInfo()).getNoDisturb();
        }
        // A value of 1 in either the global or the per-target flag means no-disturb.
        if (1 == globalNoDisturb || 1 == targetNoDisturb || targetId.equals(JMessageClient.sChattingTarget))
            return;
        int mode;
        mode = SessionState.getNotificationMode();
        // Notification mode 0 turns notifications off entirely.
        if (mode == 0 || message == null)
            return;
        Notification notification = null;
        if (message.getContentType() == ContentType.custom)
            return;
        long newNotifyTime = System.currentTimeMillis();
        // Math.abs makes a clock that moved backward fall under the same five-second rule.
        if (Math.abs(newNotifyTime - lastNotifyTime) < 5000) {
            // a notification within five seconds of the last one gets neither sound nor vibration
            mode = 4;
        } else
            lastNotifyTime = newNotifyTime;
        // Mode 1 gives sound and vibration, 2 vibration only, 3 sound only; any other value,
        // including the throttled 4, gives a silent notification.
        switch (mode) {
            case 3:
                notification = buildNotification(message, true, false);
                break;
            case 2:
                notification = buildNotification(message, false, true);
                break;
            case 1:
                notification = buildNotification(message, true, true);
                break;
            default:
                notification = buildNotification(message, false, false);
                break;
        }
        if (notification != null) {

            // The ID is the hash of target ID plus app key, so a conversation keeps one
            // notification that newer messages replace and that cancelNotification can remove.
            notificationManager.notify((message.getTargetID() + message.getTargetAppKey()).hashCode(), notification);
        }
    }

    public void stop() {
        // Running is cleared after cancelling, so envelopes dispatched from then on are buffered
        // until start4 runs again.
        notificationManager.cancelAll();
        running.set(false);
        this.queue.clear();
    }

    public void cancelNotification(String targetId, String appKey) {
        // Uses the same target-plus-app-key hash as notify; a null argument does nothing.
        if (targetId != null && appKey != null)
            notificationManager.cancel((targetId + appKey).hashCode());
    }

    public void dispatchEvent(Envelope envelope) {
        // Buffered envelopes wait until start4 sets running; its drain thread calls back into this
        // method and so reaches scheduleReceive.
        if (!running.get()) {
            Logger.debug(strings[1], new StringBuilder(strings[2]).append(queue.name).toString());
            queue.add(envelope);
        } else {
            Logger.debug(strings[1], strings[0]);
            scheduleReceive(envelope);
        }
    }

    public static void postMessageEvent(Message message) {
        // Static so that the download callback path and other callers can post without an
        // instance; every event carries code 0 and the same table string.
        MessageEvent event = new MessageEvent(0, strings[27], message);
        EventBus.getDefault().post(event);
    }

    private final class MediaDownloadCallback extends DownloadCompletionCallback {
        public MediaDownloadCallback(Context context, MessageImpl message) {
            super(false);
            // Assigns the outer notifier's context, not a field of the callback.
            MessageNotifier.this.context = context;
            this.message = message;
        }

        @Override
        public void onComplete(int status, String descr, File file) {
            String targetId = message.getTargetID();
            ConversationType type = message.getTargetType();
            ConversationImpl conv = ConversationManager.getInstance().loadConversation(type, targetId, message.getTargetAppKey());
            if (conv == null) {
                Logger.warn(strings[0], strings[1]);
                return;
            }
            // Status 0 means the download succeeded; any other value marks the message
            // receive_fail, which processReceivedMessage then leaves in place.
            if (status == 0)
                conv.updateMessageStatus(message, MessageStatus.receive_success);
            else
                conv.updateMessageStatus(message, MessageStatus.receive_fail);

            // Processing runs even after a failed download, so the message still produces its
            // event and notification.
            processReceivedMessage(message);
        }

        private MessageImpl message;
        private static final String[] strings;

        static {
            strings = decode(new String[]{"", ""}, new int[]{114, 26, 14, 125, 117});
        }
    }

    /**
     * TargetApi allows the API-16 build call; the SDK_INT checks below keep older devices on the
     * older calls.
     */
    @TargetApi(16)
    private Notification buildNotification(MessageImpl message, boolean isSound, boolean isV) {

        ConversationImpl conv = ConversationManager.getInstance().loadConversation(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
        if (conv == null) {
            Logger.warn(strings[1], strings[5]);
            return null;
        }
        // Text comes from the conversation's latest message and unread count, not from the message
        // passed in, so the notification shows the newest state of the conversation.
        int unread_cnt = conv.getUnReadMsgCnt();
        MessageImpl lastMsg = (MessageImpl) conv.getLatestMessage();

        UserInfoImpl userInfo = (UserInfoImpl) lastMsg.getFromUser();
        String ticker = "";
        String contentText = "";
        String from = lastMsg.getFromName();
        // Sender name order: the user's note name, then the message's from-name, then the user's
        // display name, then the raw sender ID.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNotename())) {
            from = userInfo.getNotename();
        } else if (TextUtils.isEmpty(from)) {
            if (userInfo != null) {

                from = userInfo.getDisplayName(false);
            } else {
                from = lastMsg.getFromID();
            }
        }
        String title = from;
        // A group title prefers the group name, then the conversation title, then a table default;
        // the value from getTargetName is always overwritten.
        if (ConversationType.group == conv.getType()) {
            GroupInfoImpl groupInfo = (GroupInfoImpl) conv.getTargetInfo();
            title = lastMsg.getTargetName();
            title = conv.getTitle();
            if (!TextUtils.isEmpty(groupInfo.getGroupName())) {
                title = groupInfo.getGroupName();
            } else if (TextUtils.isEmpty(title)) {
                title = strings[6];
            }
        } else {
            title = from;
        }
        if (lastMsg.getNotifyJson() == null) {
            // With more than one unread message the count is formatted into a prefix. Example: 3
            // unread texts "hi" from a user give both strings the prefix for 3, then the name,
            // then "hi"; other content types append fixed table strings instead.
            if (unread_cnt > 1) {
                ticker = String.format(strings[17], unread_cnt);
            }
            ticker += from + "";
            switch (lastMsg.getContentType()) {
                case text:
                    contentText = ticker + ((TextContent) lastMsg.getContent()).getText();
                    ticker += ((TextContent) lastMsg.getContent()).getText();
                    break;
                case voice:
                    contentText = ticker + strings[10];
                    ticker += strings[19];
                    break;
                case image:
                    contentText = ticker + strings[3];
                    ticker += strings[4];
                    break;
                case video:
                    contentText = ticker + strings[22];
                    ticker += strings[8];
                    break;
                case file:
                    contentText = ticker + strings[11];
                    ticker += strings[9];
                    break;
                case location:
                    contentText = ticker + strings[12];
                    ticker += strings[15];
                    break;
                default:
                    contentText = ticker + strings[7];
                    ticker += strings[16];
                    break;
            }
        } else {
            NotifyText text = JsonUtils.fromJsonStringWithNulls(lastMsg.getNotifyJson(), new com.google.gson.c.c.a_2<NotifyText>() {
            });
            // Field b feeds the ticker and field a the content text, and both may be null when the
            // JSON lacks a key.
            ticker = text.b;
            contentText = text.a;
        }
        Intent buttonIntent = new Intent(strings[14]);
        // The package name as category together with the extras (target ID, app key, conversation
        // type, message ID) let a receiver identify the conversation to open.
        buttonIntent.addCategory(context.getPackageName());
        buttonIntent.putExtra(strings[13], lastMsg.getTargetID());
        buttonIntent.putExtra(strings[18], lastMsg.getTargetAppKey());
        buttonIntent.putExtra(strings[21], conv.getType().toString());
        buttonIntent.putExtra(strings[20], lastMsg.getId());
        // The request code equals the notification ID, and FLAG_UPDATE_CURRENT swaps in the new
        // extras for an earlier pending intent of the same conversation.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (message.getTargetID() + message.getTargetAppKey()).hashCode(), buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        // Devices below Honeycomb lack Notification.Builder, so the fields are set directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            /**
             * 兼容 android 2.3
             */
            notification = new Notification();
            notification.setLatestEventInfo(context, title, contentText, pendingIntent);
            notification.icon = appInfo.icon;
            notification.when = System.currentTimeMillis();
            notification.tickerText = ticker;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } else {
            Notification.Builder builder = new Notification.Builder(context).setContentTitle(title).setContentText(contentText).setTicker(ticker).setSmallIcon(appInfo.icon).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), appInfo.icon)).setAutoCancel(true).setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT < 16) {
                // Builder.build only exists from API 16, so older Honeycomb-era devices use
                // getNotification.
                notification = builder.getNotification();
            } else {
                notification = builder.build();
            }
        }
        // The sound and vibration defaults are ORed into whatever defaults the notification
        // already has.
        if (isSound)
            notification.defaults |= Notification.DEFAULT_SOUND;
        if (isV)
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        return notification;
    }

    public void start4() {
        // Running is set before the drain thread starts, so the drained envelopes go straight to
        // scheduleReceive and are not buffered again.
        running.set(true);
        if (running.get()) {
            Logger.debug(strings[1], new StringBuilder(strings[24]).append(this.queue.name).toString());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (running.get()) {
                        // The loop ends once the queue is empty or running is cleared, so the
                        // drain thread is short-lived and later envelopes go straight through
                        // dispatchEvent.
                        if (queue == null || queue.size() == 0 || !running.get())
                            break;
                        Object event = queue.take();
                        if (event == null) {
                            break;
                        }
                        dispatchEvent((Envelope) event);
                    }
                }

            }).start();

        }
    }
}
