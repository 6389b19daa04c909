/*
 * Manages one conversation with a single user or a group, whose messages sit in a per-conversation
 * SQLite table named by tableName. Almost every public method first calls
 * CallbackHelper.validateInitialized and returns false or null when it fails. It then reads or
 * writes message rows through MessageDao or DbOperator and pushes summary changes (unread count,
 * last message) to ConversationManager. Sent and received messages both pass through buildMessage,
 * are inserted into the table, and may then be handed to saveMessage to refresh the conversation
 * record. Target user or group info is cached in targetInfo; when the local store lacks it, a
 * placeholder is returned while a background task fetches the real one. setTableName must be
 * called before message operations, because every DAO call uses tableName.
 */
package cn.jpush.im.android.conversation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cn.jiguang.protocol.f;
import cn.jpush.im.android.SdkContext;
import cn.jpush.im.android.SessionState;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.exceptions.JMFileSizeExceedException;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.MessageNotifier;
import cn.jpush.im.android.database.ConversationManager;
import cn.jpush.im.android.database.DbOperator;
import cn.jpush.im.android.database.GroupInfoDao;
import cn.jpush.im.android.database.MessageDao;
import cn.jpush.im.android.database.UserInfoManager;
import cn.jpush.im.android.dispatch.CallbackHelper;
import cn.jpush.im.android.dispatch.FileNameEncoder;
import cn.jpush.im.android.dispatch.Log2;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serializable, so the instance fields below travel with it; the static STRINGS and lock do not.
 */
public final class ConversationImpl extends Conversation implements Serializable {

    // Encoded string constants, decoded once when the class is loaded
    private static final String[] STRINGS;

    /**
     * Static, so one monitor is shared by every conversation instance; updateConversationInfo
     * holds it across its read, increment and write of the unread count.
     */
    private static final Object lock;

    static {
        // The entries are kept in encoded form, and the methods below refer to the decoded STRINGS
        // only by index, as log text, where clauses, query arguments and ContentValues column
        // names. The array has 56 entries, so valid indices run from 0 to 55; a larger index fails
        // only when the method that uses it runs.
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", ""
        };
        // The decoded array has the same length as the encoded one, so every index used elsewhere
        // maps one-to-one onto an encoded entry.
        String[] decoded = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            decoded[n] = decodeString(encoded[n]);
        }
        STRINGS = decoded;
        // Created in the same static block as STRINGS, so it exists before any instance method can
        // synchronize on it.
        lock = new Object();
    }

    /**
     * Each character is XORed with one of five keys picked by its position modulo 5, so the key
     * pattern repeats every five characters; for example, the character at index 7 uses the key
     * for 7 % 5 = 2. XOR is its own inverse, so the same routine also produces the encoded form.
     * An empty input gives an empty result.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 32;
                    break;
                default:
                    key = 68;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern() makes equal decoded results share one String instance.
        return new String(chars).intern();
    }

    /**
     * Display name of the target. It starts empty, and createSendMessage and buildMessage refill
     * it through resolveTargetName whenever it is still empty.
     */
    protected String targetName;

    /**
     * May become null only through setTargetAppKey(null); getTargetAppKey then falls back to a
     * value chosen by conversation type.
     */
    protected String targetAppKey;

    /**
     * Name of the table that holds this conversation's messages. It stays null until setTableName
     * runs, and every query, insert, update and delete passes it on.
     */
    protected String tableName;

    /**
     * Empty strings rather than null, so the TextUtils.isEmpty checks trigger name resolution. The
     * random id can be overwritten later through setId.
     */
    public ConversationImpl (){
        this.targetName = "";
        this.targetAppKey = "";
        this.id = UUID.randomUUID().toString();
    }

    public String getTableName() {
        return tableName;
    }

    public void setUnreadMsgCnt(int unReadMsgCnt) {
        this.unReadMsgCnt = unReadMsgCnt;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public void setLatestType(ContentType latestType) {
        this.latestType = latestType;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    /**
     * Unlike its siblings, this method has no null check. The message must be a MessageImpl,
     * because the cast is not guarded and only SQLiteException is caught.
     */
    public boolean updateMessageTime(Message message, long msgTime) {
        if (!CallbackHelper.validateInitialized(STRINGS[17], null, 0))
            return false;
        try {
            ((MessageImpl)message).setMsgTime(msgTime);
            return MessageDao.updateMsgTime(tableName, message.getId(), msgTime);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null checks sit inside the try, so a null message or content is logged and returns false
     * before the cast is reached.
     */
    public boolean updateMessageContent(Message message, MessageContent content) {
        if (!CallbackHelper.validateInitialized(STRINGS[30], null, 0))
            return false;
        try {
            if (null == message || null == content) {
                Log2.errorDetailed(STRINGS[2], STRINGS[31] + message + STRINGS[32] + content);
                return false;
            }
            ((MessageImpl)message).setContent(content);
            // The whole content object is written back to the row keyed by the message id.
            return MessageDao.updateContent(tableName, message.getId(), content);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same order as the content update: validate, set in memory, then persist to this
     * conversation's table.
     */
    public boolean updateMessageStatus(Message message, MessageStatus status) {
        if (!CallbackHelper.validateInitialized(STRINGS[3], null, 0))
            return false;
        try {
            if (null == message || null == status) {
                Log2.errorDetailed(STRINGS[2], STRINGS[0] + message + STRINGS[1] + status);
                return false;
            }
            ((MessageImpl)message).setStatus(status);
            return MessageDao.updateStatus(tableName, message.getId(), status);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rejects a create time that is zero or negative; for example, passing 0 logs the message and
     * returns false, and nothing is changed.
     */
    public boolean updateMessageCreateTime(Message message, Long createTime) {
        if (!CallbackHelper.validateInitialized(STRINGS[7], null, 0))
            return false;
        try {
            if (null == message || 0 >= createTime) {
                Log2.errorDetailed(
                        STRINGS[2], STRINGS[0] + message + STRINGS[8] + createTime);
                return false;
            }
            ((MessageImpl)message).setCreateTime(createTime);
            return MessageDao.updateCreateTime(tableName, message.getId(), createTime);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The three single-key overloads share one pattern. They set one extra on the existing content
     * object, then re-save the entire content through updateContent, because no separate column is
     * updated for extras.
     */
    @Override
    public boolean updateMessageExtra(Message message, String key, Number value) {
        if (!CallbackHelper.validateInitialized(STRINGS[16], null, 0))
            return false;
        try {
            // The content must already exist, because the extra is stored inside it rather than on
            // the message.
            if (null == message || null == message.getContent() || null == key || null == value) {
                Log2.errorDetailed(STRINGS[2], STRINGS[15] + message
                        + STRINGS[13] + key + STRINGS[14] + value);
                return false;
            }
            ((MessageImpl)message).getContent().setNumberExtra(key, value);
            return MessageDao.updateContent(tableName, message.getId(), ((MessageImpl)message).getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * String-valued variant; apart from setStringExtra it matches the Number overload, including
     * the shared log text.
     */
    @Override
    public boolean updateMessageExtra(Message message, String key, String value) {
        if (!CallbackHelper.validateInitialized(STRINGS[16], null, 0))
            return false;
        try {
            if (null == message || null == message.getContent() || null == key || null == value) {
                Log2.errorDetailed(STRINGS[2], STRINGS[15] + message
                        + STRINGS[13] + key + STRINGS[14] + value);
                return false;
            }
            ((MessageImpl)message).getContent().setStringExtra(key, value);
            return MessageDao.updateContent(tableName, message.getId(), ((MessageImpl)message).getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Boolean-valued variant; same checks and persistence path as the other overloads.
     */
    @Override
    public boolean updateMessageExtra(Message message, String key, Boolean value) {
        if (!CallbackHelper.validateInitialized(STRINGS[16], null, 0))
            return false;
        try {
            if (null == message || null == message.getContent() || null == key || null == value) {
                Log2.errorDetailed(STRINGS[2], STRINGS[15] + message
                        + STRINGS[13] + key + STRINGS[14] + value);
                return false;
            }
            ((MessageImpl)message).getContent().setBooleanExtra(key, value);
            return MessageDao.updateContent(tableName, message.getId(), ((MessageImpl)message).getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hands the whole map to setExtras in one call rather than setting keys one by one, then
     * re-saves the content as the single-key variants do.
     */
    @Override
    public boolean updateMessageExtras(Message message, Map<String, String> extras) {
        if (!CallbackHelper.validateInitialized(STRINGS[47], null, 0))
            return false;
        try {
            if (null == message || null == message.getContent()|| null == extras) {
                Log2.errorDetailed(STRINGS[2], STRINGS[45] + message
                        + STRINGS[46] + extras);
                return false;
            }
            ((MessageImpl)message).getContent().setExtras(extras);
            return MessageDao.updateContent(tableName, message.getId(), ((MessageImpl)message).getContent());
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Recomputes and stores the conversation summary, and returns ConversationManager's result for
     * the update.
     */
    public boolean updateConversationInfo() {
        if (!CallbackHelper.validateInitialized(STRINGS[35], null, 0))
            return false;
        synchronized (lock) {
            // The unread count becomes whatever countConversations returns for this type, target
            // and app key, plus one; for example, a result of 4 stores 5 in memory and in the
            // column under STRINGS[36].
            this.unReadMsgCnt = ConversationManager.getInstance().countConversations(type, targetId, targetAppKey);
            this.unReadMsgCnt += 1;
            ContentValues contentValues = new ContentValues();
            contentValues.put(STRINGS[36], this.unReadMsgCnt);
            // getLatestMessage returns the cached latestMessage if one is set; otherwise it
            // queries the table, so this may hit the database while the lock is held.
            Message lastMsg = this.getLatestMessage();
            if (null != lastMsg) {
                contentValues.put(STRINGS[37], lastMsg.getContentType().toString());
                if (ContentType.text == lastMsg.getContentType()) {
                    // The cast relies on a text content type always carrying a TextContent.
                    TextContent textContent = (TextContent)lastMsg.getContent();
                    contentValues.put(STRINGS[34], textContent.getText());
                } else {
                    // Non-text messages store an empty string in the text column, so the column
                    // never holds text from an older message.
                    contentValues.put(STRINGS[34], "");
                }
                contentValues.put(STRINGS[33], lastMsg.getCreateTime());
            } else {
                contentValues.put(STRINGS[37], ContentType.text.toString());
                contentValues.put(STRINGS[34], "");
                contentValues.put(STRINGS[33], 0);
            }
            // Passes false as the last argument, while setUnReadMessageCnt passes true for the
            // same kind of update.
            return ConversationManager.getInstance().updateConversation(type, targetId, targetAppKey, contentValues, false);
        }
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * 创建 LocationContent 类型的消息
     * @param latitude        地理位置的纬度
     * @param longitude       地理位置的经度
     * @param scale           地理位置的缩放
     * @param address         地理位置的地址
     */

    @Override
    public Message createLocationMessage(double latitude, double longitude, int scale, String address) {
        // Only wraps the coordinates in a LocationContent; sender name, insertion and the
        // conversation update all happen in createSendMessage.
        LocationContent content = new LocationContent(latitude, longitude, scale, address);
        return createSendMessage(content);
    }

    /**
     * 创建 CustomContent 类型的消息
     *@param customMsg  自定义消息的键值对
     */

    @Override
    public Message createSendCustomMessage(Map<? extends String, ? extends String> customMsg) {
        // A null sender name makes createSendMessage fall back to the current user's name.
        return createSendCustomMessage(customMsg, null);
    }

    /**
     * 创建 CustomContent 类型的消息
     * @param customMsg       自定义消息的键值对
     * @param customFromName  发送方名称，为空时取当前用户的名称
     */

    @Override
    public Message createSendCustomMessage(Map<? extends String, ? extends String> customMsg, String customFromName) {
        CustomContent content = new CustomContent();
        // Copies every key-value pair of the map into the content before the message is built.
        content.setAllValues(customMsg);
        return createSendMessage(content, customFromName);
    }

    /**
     * 创建 FileContent 类型的消息
     * @param file     文件对象
     * @param format   文件格式
     */

    @Override
    public Message createSendFileMessage(File file, String format) throws FileNotFoundException, JMFileSizeExceedException {
        return createSendFileMessage(file, format, null);
    }

    /**
     * 创建 FileContent 类型的消息
     * @param file            文件对象
     * @param format          文件格式
     * @param customFromName  发送方名称，为空时取当前用户的名称
     */

    @Override
    public Message createSendFileMessage(File file, String format, String customFromName) throws FileNotFoundException, JMFileSizeExceedException {
        // createSendMessage declares no checked exceptions, so FileNotFoundException and
        // JMFileSizeExceedException can only come from the FileContent constructor, before
        // anything is inserted.
        FileContent content = new FileContent(file, format);
        return createSendMessage(content, customFromName);
    }

    /**
     * 创建 ImageContent 类型的消息
     *@param imgFile  图片文件对象
     */

    @Override
    public Message createSendImageMessage(File imgFile) throws FileNotFoundException {
        return createSendImageMessage(imgFile, null);
    }

    /**
     * 创建 ImageContent 类型的消息
     * @param imgFile         图片文件对象
     * @param customFromName  发送方名称，为空时取当前用户的名称
     */

    @Override
    public Message createSendImageMessage(File imgFile, String customFromName) throws FileNotFoundException {
        // Any FileNotFoundException comes from building the ImageContent, so no row is written
        // when the file cannot be read.
        ImageContent imageContent = new ImageContent(imgFile);
        return createSendMessage(imageContent, customFromName);
    }

    /**
     * 创建 MessageContent 类型的消息
     * @return 创建成功返回 Messeage，创建失败返回 null
     */
    @Override
    public Message createSendMessage(MessageContent content) {
        // Same as the two-argument form with a null sender name, so the logged-in user's name is
        // used.
        return createSendMessage(content, null);
    }

    /**
     * Order matters here. The method checks initialization and content, picks the sender name and
     * fills targetName. It then builds a send-direction message stamped with the current server
     * time and a create time of 0, inserts it into this conversation's table, and finally records
     * it as the latest message. A null content or an uninitialized SDK returns null and writes
     * nothing.
     */
    @Override
    public Message createSendMessage(
            MessageContent content, String customFromName) {
        String fromName;

        if (!CallbackHelper.validateInitialized(STRINGS[49], null, 0))
            return null;

        if (null == content) {
            Log2.errorDetailed(STRINGS[2], STRINGS[48]);
            return null;
        }
        // An empty string counts as absent, just like null.
        if (TextUtils.isEmpty(customFromName)) {
            UserInfoImpl owner =  (UserInfoImpl) JMessageClient.getMyInfo();
            // If no user info is available, fromName stays null and the message is still built.
            fromName = (null == owner) ? null: owner.getUserName(false);
        } else {
            fromName = customFromName;
        }

        // The sender id always comes from the current session, even when customFromName overrides
        // the display name.
        String from = SessionState.getUserName();
        if (TextUtils.isEmpty(targetName)) {
            targetName = resolveTargetName();
        }

        MessageImpl message = buildMessage(MessageDirect.send, content.getContentType(),
                content, fromName, from, f.d(), CallbackHelper.getServerTime(), 0L, "");
        // Insertion comes first, and the message is then saved as the latest with no time
        // comparison, unlike createReceivedMessage.
        MessageDao.insertMessage(message, tableName);

        // update conversation
        saveMessage(message);
        return message;
    }

    /**
     * 创建 TextContent 类型的消息
     * @return 创建成功返回 Messeage，创建失败返回 null
     */
    @Override
    public Message createSendTextMessage(String text) {
        return createSendTextMessage(text, null);
    }

    @Override
    public Message createSendTextMessage(String text, String customFromName) {
        // The text is wrapped as is; any null or empty handling belongs to TextContent.
        TextContent content = new TextContent(text);
        return createSendMessage(content, customFromName);
    }

    /**
     * 创建 VoiceContent 类型的消息
     * @param voiceFile     给出的语音的文件对象
     * @param duration  显示语音的播放时间
     */

    @Override
    public Message createSendVoiceMessage(File voiceFile, int duration) throws FileNotFoundException {
        return createSendVoiceMessage(voiceFile, duration, null);
    }
    /**
     * 创建 VoiceContent 类型的消息
     * @param voiceFile       语音文件对象
     * @param duration        语音的播放时长
     * @param customFromName  发送方名称，为空时取当前用户的名称
     */

    @Override
    public Message createSendVoiceMessage(File voiceFile, int duration, String customFromName) throws FileNotFoundException {
        // The duration is passed through unchanged to VoiceContent.
        VoiceContent content = new VoiceContent(voiceFile, duration);
        return createSendMessage(content, customFromName);
    }

    public void setLatestText(String latestText) {
        this.latestText = latestText;
    }

    /**
     * Deletes every row of this conversation's table. If the table does not exist, the method only
     * logs and returns false, and the unread count and last message stay as they were.
     */
    @Override
    public boolean deleteAllMessage() {
        if (!CallbackHelper.validateInitialized(STRINGS[6], null, 0))
            return false;
        try {
            Boolean bSuccess = false;
            String name = tableName;
            if (MessageDao.tableExists(name)) {
                // No where clause or arguments are passed, so the delete is not limited to any id.
                bSuccess = DbOperator.deleteRows(name, null, null);
            } else {
                Log2.debugDetailed(STRINGS[5], STRINGS[4]);
            }
            // Only after a successful delete is the unread count reset, which also cancels the
            // notification, and the last message cleared by saving null.
            if (bSuccess) {
                resetUnreadCount();
                saveMessage(null);
            }
            return bSuccess;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除指定 id 的消息
     * @param id 消息在数据库的 id
     * @return 成功返回 true，失败返回 false
     */
    @Override
    public boolean deleteMessage(int id) {
        // Deletes one row by database id and then refreshes the conversation's last message from
        // what remains; the unread count is not touched.
        if (!CallbackHelper.validateInitialized(STRINGS[27], null, 0))
            return false;

        try {
            Boolean bSuccess = false;
            String name = tableName;
            if (MessageDao.tableExists(name)) {
                // The where clause is built from the single column name STRINGS[28], and the id is
                // bound as a string argument; for example, id 42 is passed as "42".
                bSuccess = DbOperator.deleteRows(
                        name,
                        FileNameEncoder.buildWhereClause(new String[]{STRINGS[28]}),
                        new String[]{String.valueOf(id)});
            } else {
                Log2.debugDetailed(STRINGS[5], STRINGS[26]);
            }
            if (bSuccess) {
                // The latest message is read back from the table rather than assumed, so deleting
                // an older message leaves the last message as it was.
                Message lastMsg = MessageDao.queryLatestMessage(getTargetInfo(), type, tableName);
                saveMessage(lastMsg);
            }
            return bSuccess;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A path is kept only if the file exists when this runs; a null or missing path leaves avatar
     * null.
     */
    public void setAvatar(String str) {
        if (null == str) {
            this.avatar = null;
            return;
        }
        File file = new File(str);
        if (file.exists()) {
            this.avatar = file;
        } else {
            this.avatar = null;
        }
    }

    /**
     * 获取所以的消息
     * @return 返回全部消息的 List，如果出错返回 null
     */
    @Override
    public List<Message> getAllMessage() {
        // A fresh list is handed to queryAllMessages, and its return value is passed straight
        // back; an SQLiteException gives null rather than an empty list.
        if (!CallbackHelper.validateInitialized(STRINGS[29], null, 0))
            return null;
        try {
            List<Message> ret = new ArrayList<Message>();
            return MessageDao.queryAllMessages(ret, getTargetInfo(), type, tableName);
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getLastMsgDate() {
        return this.lastMsgDate;
    }

    @Override
    public Message getLatestMessage() {
        if (!CallbackHelper.validateInitialized(STRINGS[52], null, 0))
            return null;

        if (null != latestMessage)
            return latestMessage;

        try {
            MessageImpl message = MessageDao.queryLatestMessage(getTargetInfo(), type, tableName);
            if (null != message){
                // The target name is resolved again on every load rather than taken from the
                // cached targetName field.
                message.setTargetName(resolveTargetName());
            }
            return message;
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getLatestText() {
        return this.latestText;
    }

    @Override
    public ContentType getLatestType() {
        return this.latestType;
    }

    /**
     * 获取指定 id 的消息
     * @param id 消息在数据库中的 id
     * @return 返回 id 指定的 message，如果获取失败则返回 null
     */
    @Override
    public Message getMessage(int id) {
        // Looks up by database id within this conversation's table, using the current target info
        // and type.
        if (!CallbackHelper.validateInitialized(STRINGS[38], null, 0))
            return null;

        try {
            return MessageDao.queryMessage(
                    id, getTargetInfo(), this.type, tableName
            );
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<Message> getMessagesFromNewest(int from, int limit) {
        if (!CallbackHelper.validateInitialized(STRINGS[51], null, 0))
            return null;
        try {
            List<Message> ret = new ArrayList<Message>();
            return MessageDao.queryMessages(
                    ret, STRINGS[50], from, limit, getTargetInfo(), this.type, tableName
            );
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<Message> getMessagesFromOldest(int from, int limit) {
        if (!CallbackHelper.validateInitialized(STRINGS[44], null, 0))
            return null;
        try {
            List<Message> ret = new ArrayList<Message>();
            return MessageDao.queryMessages(
                    ret, STRINGS[43], from, limit, getTargetInfo(), this.type, tableName
            );
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The constructor sets an empty string, so the fallback applies only after
     * setTargetAppKey(null). A single conversation then returns f.d(); any other type returns an
     * empty string.
     */
    @Override
    public String getTargetAppKey() {
        if (targetAppKey == null) {
            Log2.warnDetailed(STRINGS[2], STRINGS[12]);
            if (ConversationType.single == type) {
                return f.d();
            } else {
                return "";
            }
        } else {
            return targetAppKey;
        }
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    /**
     * Returns the cached targetInfo if it is set. Otherwise it loads the user or group from the
     * local store, and if that fails it builds a placeholder and starts a background fetch.
     * Callers get the placeholder until the task succeeds.
     */
    @Override
    public Object getTargetInfo() {
        if (!CallbackHelper.validateInitialized(STRINGS[11], null, 0)) {
            return null;
        }

        if (targetInfo != null) {
            return targetInfo;
        }
        if (type == ConversationType.single) {
            // The lookup result is assigned even when it is null, so the placeholder branch below
            // always leaves a non-null value.
            targetInfo = UserInfoManager.getInstance().getUserByName(targetId, targetAppKey);
            if (targetInfo == null) {
                Log2.debug(STRINGS[2], STRINGS[9]);
                UserInfoImpl userInfo = new UserInfoImpl();
                userInfo.setUserName(targetId);
                userInfo.setAppKey(targetAppKey);
                targetInfo = userInfo;
                // The callback replaces the field only on status 0. Objects that already hold the
                // placeholder, such as messages built earlier, keep the placeholder.
                GetUserInfoTask task = new GetUserInfoTask(targetId, targetAppKey, new GetUserInfoCallback() {

                    @Override
                    public void gotResult(int status, String desc, UserInfo data) {
                        if (status == 0) {
                            targetInfo = data;
                        }
                    }
                }, true, false);
                // execute() starts the fetch, and this call returns before it finishes.
                task.execute();
            }
            return targetInfo;
        } else if (type == ConversationType.group) {
            // Here targetId must parse as a long, and no NumberFormatException is caught, unlike
            // in resolveTargetName.
            targetInfo = GroupInfoDao.getGroupInfo(Long.parseLong(targetId));
            if (targetInfo == null) {
                GroupInfoImpl groupInfo = new GroupInfoImpl();
                groupInfo.setGroupId(Long.parseLong(targetId));
                targetInfo = groupInfo;

                GetGroupInfoTask task = new GetGroupInfoTask(Long.parseLong(targetId), new GetGroupInfoCallback() {

                    @Override
                    public void gotResult(int status, String desc, GroupInfo data) {
                        if (status == 0) {
                            targetInfo = data;
                        }
                    }
                }, false);
                task.execute();
            }
            return targetInfo;
        } else {
            // Types other than single and group get no target info, and the value stays unset.
            Log2.warnDetailed(STRINGS[2], STRINGS[10]);
            return null;
        }
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public boolean resetUnreadCount() {
        // The in-memory count is zeroed and the notification for this target cancelled before the
        // stored count is reset; the result reflects only the stored reset.
        if (!CallbackHelper.validateInitialized(STRINGS[39], null, 0))
            return false;
        this.unReadMsgCnt = 0;
        MessageNotifier.getInstance(SdkContext.AppContext).cancelNotification(targetId, targetAppKey);
        return ConversationManager.getInstance().resetUnreadCount(
                type, targetId, targetAppKey);
    }

    @Override
    public boolean setUnReadMessageCnt(int unReadMessageCnt) {
        if (!CallbackHelper.validateInitialized(STRINGS[54], null, 0))
            return false;
        // Negative values are rejected with no change; for example, -1 logs a warning and returns
        // false. Zero is accepted.
        if (unReadMessageCnt < 0) {
            Log2.warnDetailed(STRINGS[2], STRINGS[55]);
            return false;
        } else {
            this.unReadMsgCnt = unReadMessageCnt;
            ContentValues contentValues = new ContentValues();
            contentValues.put(STRINGS[36], unReadMessageCnt);
            // Only the unread column is written, with true as the last argument, unlike
            // updateConversationInfo.
            return ConversationManager.getInstance().updateConversation(type, targetId, targetAppKey, contentValues, true);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(STRINGS[24]).append(type).append(STRINGS[22]
        ).append(targetId).append('\'').append(STRINGS[21]
        ).append(latestText).append('\'').append(STRINGS[20]).append(latestType
        ).append(STRINGS[25]).append(lastMsgDate).append(STRINGS[23]).append(unReadMsgCnt
        ).append(STRINGS[18]
        ).append(tableName).append('\'').append(STRINGS[19]
        ).append(targetAppKey).append('\'').append('}');
        return sb.toString();
    }

    /**
     * Shared by the send and receive paths. It fills targetName if empty, constructs and
     * initializes the message, then sets create time, extra and message time. A msgTime of 0 is
     * replaced by the current server time; for example, a received message with msgTime 0 is
     * stamped when it is built.
     */
    private MessageImpl buildMessage(
            MessageDirect messageDirect, ContentType contentType, MessageContent content,
            String fromName, String from, String fromAppkey, long msgTime, long createTime, String extra) {
        if (TextUtils.isEmpty(targetName)) {
            targetName = resolveTargetName();
        }

        MessageImpl message = new MessageImpl(
                messageDirect, contentType, content, from, fromAppkey,
                fromName, targetId, targetAppKey, targetName, type);

        message.initialize();
        message.setCreateTime(createTime);
        message.extra = extra;
        if (0L == msgTime) {
            msgTime = CallbackHelper.getServerTime();
        }
        message.setMsgTime(msgTime);

        // update message according to message direction
        Object targetInfo = getTargetInfo();
        message.setTargetInfo(targetInfo);
        if (type == ConversationType.single) {
            if (message.getDirect() == MessageDirect.receive) {
                // The cast relies on a single conversation storing a UserInfo in targetInfo.
                message.setFromUser((UserInfo) targetInfo);
            } else if (message.getDirect() == MessageDirect.send) {
                message.setFromUser(JMessageClient.getMyInfo());
            }
        }
        else if (type == ConversationType.group) {
            if (message.getDirect() == MessageDirect.receive) {
                // For a received group message, the sender is looked up among the group's members
                // by sender id and app key.
                UserInfo fromUser = ((GroupInfo)targetInfo).getGroupMemberInfo(from, fromAppkey);
                message.setFromUser(fromUser);
            } else if (message.getDirect() == MessageDirect.send) {
                message.setFromUser(JMessageClient.getMyInfo());
            }
        }
        return message;
    }

    /**
     * A null message is passed through as is; deleteAllMessage uses this to clear the last
     * message.
     */
    private void saveMessage(Message message) {
        ConversationManager.getInstance().updateLastMessage(
                type, targetId, targetAppKey, message
        );
    }

    // Builds and stores a received message; the conversation is updated only when it is not older than the last one
    public Message createReceivedMessage(
            ContentType contentType, MessageContent content, String fromName, String from, String fromAppkey,
            long msgTime, long msgCreateTime, String extra){

        if (!CallbackHelper.validateInitialized(STRINGS[42], null, 0)){
            return null;
        }
        // Rejects null content or an empty sender id, and returns null without inserting anything.
        if (null == content || TextUtils.isEmpty(from)){
            Log2.errorDetailed(STRINGS[2], STRINGS[41] + content
                    + STRINGS[40] + from);
            return null;
        }
        MessageImpl message = buildMessage(MessageDirect.receive, contentType,
                content, fromName, from, fromAppkey, msgTime, msgCreateTime, extra);
        MessageDao.insertMessage(message, tableName);
        // The row is always inserted, but the conversation is updated only if the create time is
        // at least lastMsgDate; for example, with lastMsgDate 1000 a message created at 900 is
        // stored but not made the latest, while one created at exactly 1000 is.
        if (message.getCreateTime() >= getLastMsgDate())
            saveMessage(message);
        return message;

    }

    /**
     * Returns an empty string when no name is found, so callers that test with isEmpty will try
     * again next time.
     */
    private String resolveTargetName() {
        String targetName = "";
        if (ConversationType.single == type) {
            UserInfoImpl info = UserInfoManager.getInstance().getUserByName(targetId, targetAppKey);
            if (info != null) {
                targetName = info.getUserName(false);
            }
        } else if (ConversationType.group == type) {
            try {
                GroupInfo info = GroupInfoDao.getGroupInfo(Long.parseLong(targetId));
                if (info != null) {
                    // An empty group name is ignored, so the result stays empty instead of taking
                    // a blank name.
                    if (!TextUtils.isEmpty(info.getGroupName())) {
                        targetName = info.getGroupName();
                    }
                }
            } catch (NumberFormatException e) {
                // A targetId that is not a number is logged here, and an empty name is returned
                // instead of throwing.
                Log2.errorDetailed(STRINGS[2], STRINGS[53]);
            }

        }
        return targetName;
    }
}
