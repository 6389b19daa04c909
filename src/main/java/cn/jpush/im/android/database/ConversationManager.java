/*
 * Keeps an in-memory cache of conversation objects in front of ConversationDao, keyed by target id
 * plus, when present, the app key. Most update methods write to the DAO first and then patch the
 * cached object, but only if it is already in the cache. A missing cache entry is logged at debug
 * level rather than treated as an error, so most of these updates still report success. Lookups
 * check the cache first and fall back to the DAO, caching whatever the DAO returns.
 * getConversations reloads everything from the DAO when the cached count and the stored count
 * disagree.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import cn.jpush.im.android.SdkContext;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.MessageNotifier;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.GroupInfoImpl;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.dispatch.CallbackHelper;
import cn.jpush.im.android.dispatch.JsonUtils;
import cn.jpush.im.android.dispatch.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton: every caller shares one instance and therefore one cache, so an object fetched here
 * is the same reference other callers later modify through this class.
 */
public final class ConversationManager {
    /**
     * Holds the 44 strings built in the static block; entries are used both as logger arguments
     * and as ContentValues keys, so an index must not change without changing every use.
     */
    private static final String[] strings;
    /**
     * Created lazily by getInstance and never reset, so clearConversations empties the cache but
     * keeps this instance.
     */
    private static ConversationManager instance;
    /**
     * Placed between target id and app key in buildKey; it is assigned only in the final step of
     * the static block.
     */
    private static final String separator;
    /**
     * Thread-safe map from buildKey's key to the cached conversation; putConversation replaces any
     * earlier object under the same key.
     */
    private Map<String, ConversationImpl> conversations;

    static {
        // Slots are filled strictly in order, 0 through 43, one per completed pass of the loop
        // below.
        String[] table = new String[44];
        String encoded = "";
        // Starting at -1 selects the default case first, which fills slot 0 and moves on to step 0
        // and slot 1.
        int step = -1;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int index = pos;
                    while (true) {
                        char ch = chars[pos];
                        int key;
                        // The key for each character depends on its position modulo 5, so the five
                        // values repeat along the string.
                        switch (index % 5) {
                            case 0:
                                key = 67;
                                break;
                            case 1:
                                key = 120;
                                break;
                            case 2:
                                key = 121;
                                break;
                            case 3:
                                key = 109;
                                break;
                            default:
                                key = 11;
                                break;
                        }
                        // Each character is XOR-ed in place with its positional key before the
                        // array becomes a String.
                        chars[pos] = (char) (ch ^ key);
                        index++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = index;
                    pending = 0;
                    continue;
                }
                // Once every character has been processed, the array is interned and stored in the
                // current slot.
                if (length <= pos) {
                    String value = new String(chars).intern();
                    // Each case stores the value in the current slot and moves slot and step
                    // forward by one, so step k always writes slot k+1.
                    switch (step) {
                        case 0:
                            table[slot] = value;
                            encoded = "";
                            slot = 2;
                            step = 1;
                            break;
                        case 1:
                            table[slot] = value;
                            encoded = "";
                            slot = 3;
                            step = 2;
                            break;
                        case 2:
                            table[slot] = value;
                            encoded = "";
                            slot = 4;
                            step = 3;
                            break;
                        case 3:
                            table[slot] = value;
                            encoded = "";
                            slot = 5;
                            step = 4;
                            break;
                        case 4:
                            table[slot] = value;
                            encoded = "";
                            slot = 6;
                            step = 5;
                            break;
                        case 5:
                            table[slot] = value;
                            encoded = "";
                            slot = 7;
                            step = 6;
                            break;
                        case 6:
                            table[slot] = value;
                            encoded = "";
                            slot = 8;
                            step = 7;
                            break;
                        case 7:
                            table[slot] = value;
                            encoded = "";
                            slot = 9;
                            step = 8;
                            break;
                        case 8:
                            table[slot] = value;
                            encoded = "";
                            slot = 10;
                            step = 9;
                            break;
                        case 9:
                            table[slot] = value;
                            encoded = "";
                            slot = 11;
                            step = 10;
                            break;
                        case 10:
                            table[slot] = value;
                            encoded = "";
                            slot = 12;
                            step = 11;
                            break;
                        case 11:
                            table[slot] = value;
                            encoded = "";
                            slot = 13;
                            step = 12;
                            break;
                        case 12:
                            table[slot] = value;
                            encoded = "";
                            slot = 14;
                            step = 13;
                            break;
                        case 13:
                            table[slot] = value;
                            encoded = "";
                            slot = 15;
                            step = 14;
                            break;
                        case 14:
                            table[slot] = value;
                            encoded = "";
                            slot = 16;
                            step = 15;
                            break;
                        case 15:
                            table[slot] = value;
                            encoded = "";
                            slot = 17;
                            step = 16;
                            break;
                        case 16:
                            table[slot] = value;
                            encoded = "";
                            slot = 18;
                            step = 17;
                            break;
                        case 17:
                            table[slot] = value;
                            encoded = "";
                            slot = 19;
                            step = 18;
                            break;
                        case 18:
                            table[slot] = value;
                            encoded = "";
                            slot = 20;
                            step = 19;
                            break;
                        case 19:
                            table[slot] = value;
                            encoded = "";
                            slot = 21;
                            step = 20;
                            break;
                        case 20:
                            table[slot] = value;
                            encoded = "";
                            slot = 22;
                            step = 21;
                            break;
                        case 21:
                            table[slot] = value;
                            encoded = "";
                            slot = 23;
                            step = 22;
                            break;
                        case 22:
                            table[slot] = value;
                            encoded = "";
                            slot = 24;
                            step = 23;
                            break;
                        case 23:
                            table[slot] = value;
                            encoded = "";
                            slot = 25;
                            step = 24;
                            break;
                        case 24:
                            table[slot] = value;
                            encoded = "";
                            slot = 26;
                            step = 25;
                            break;
                        case 25:
                            table[slot] = value;
                            encoded = "";
                            slot = 27;
                            step = 26;
                            break;
                        case 26:
                            table[slot] = value;
                            encoded = "";
                            slot = 28;
                            step = 27;
                            break;
                        case 27:
                            table[slot] = value;
                            encoded = "";
                            slot = 29;
                            step = 28;
                            break;
                        case 28:
                            table[slot] = value;
                            encoded = "";
                            slot = 30;
                            step = 29;
                            break;
                        case 29:
                            table[slot] = value;
                            encoded = "";
                            slot = 31;
                            step = 30;
                            break;
                        case 30:
                            table[slot] = value;
                            encoded = "";
                            slot = 32;
                            step = 31;
                            break;
                        case 31:
                            table[slot] = value;
                            encoded = "";
                            slot = 33;
                            step = 32;
                            break;
                        case 32:
                            table[slot] = value;
                            encoded = "";
                            slot = 34;
                            step = 33;
                            break;
                        case 33:
                            table[slot] = value;
                            encoded = "";
                            slot = 35;
                            step = 34;
                            break;
                        case 34:
                            table[slot] = value;
                            encoded = "";
                            slot = 36;
                            step = 35;
                            break;
                        case 35:
                            table[slot] = value;
                            encoded = "";
                            slot = 37;
                            step = 36;
                            break;
                        case 36:
                            table[slot] = value;
                            encoded = "";
                            slot = 38;
                            step = 37;
                            break;
                        case 37:
                            table[slot] = value;
                            encoded = "";
                            slot = 39;
                            step = 38;
                            break;
                        case 38:
                            table[slot] = value;
                            encoded = "";
                            slot = 40;
                            step = 39;
                            break;
                        case 39:
                            table[slot] = value;
                            encoded = "";
                            slot = 41;
                            step = 40;
                            break;
                        case 40:
                            table[slot] = value;
                            encoded = "";
                            slot = 42;
                            step = 41;
                            break;
                        case 41:
                            table[slot] = value;
                            encoded = "";
                            slot = 43;
                            step = 42;
                            break;
                        // Only this last step stores slot 43, publishes the table to strings and
                        // sets separator, then leaves the outer loop; both static finals are
                        // assigned here and nowhere else.
                        case 42:
                            table[slot] = value;
                            strings = table;
                            separator = File.separator;
                            break decode;
                        // Reached only on the first pass, while step is still -1.
                        default:
                            table[slot] = value;
                            encoded = "";
                            slot = 1;
                            step = 0;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    /**
     * Orders conversations newest first. A larger getLastMsgDate sorts earlier, so dates 100 and
     * 200 sort as 200 and then 100. Equal dates return 0, and Collections.sort is stable, so ties
     * keep their input order.
     */
    public static final class LastMsgDateComparator implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            ConversationImpl left = (ConversationImpl) first;
            ConversationImpl right = (ConversationImpl) second;
            return left.getLastMsgDate() > right.getLastMsgDate() ? -1 : left.getLastMsgDate() < right.getLastMsgDate() ? 1 : 0;
        }
    }

    /**
     * Private so that getInstance is the only way to obtain the shared cache.
     */
    private ConversationManager() {
        this.conversations = new ConcurrentHashMap<>();
    }

    /**
     * Synchronized so that two threads calling this concurrently on first use cannot each create a
     * separate instance with its own cache.
     */
    public static synchronized ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }
        return instance;
    }

    /**
     * Stores the conversation under the key built from its own target id and app key. Null is
     * rejected with a warning and returns false, so a null DAO result never enters the map.
     */
    private boolean putConversation(ConversationImpl conversationImpl) {
        if (conversationImpl == null) {
            Logger.warnDetailed(strings[1], strings[12]);
            return false;
        }
        String key = buildKey(conversationImpl.getTargetId(), conversationImpl.getTargetAppKey());
        this.conversations.put(key, conversationImpl);
        return true;
    }

    /**
     * Reads straight from the DAO without consulting the cache; being static, it does not need
     * getInstance.
     */
    public static int countConversations(ConversationType conversationType, String targetId, String appKey) {
        return ConversationDao.getUnreadCount(conversationType, targetId, appKey);
    }

    /**
     * Cache-only lookup: it never queries the DAO, so it returns null for conversations not yet
     * loaded or created through this class. An empty target id is logged as a warning and yields
     * null.
     */
    private ConversationImpl findConversation(String targetId, String appKey) {
        if (TextUtils.isEmpty(targetId)) {
            Logger.warnDetailed(strings[1], strings[0]);
            return null;
        }
        String key = buildKey(targetId, appKey);
        if (!TextUtils.isEmpty(key)) {
            return this.conversations.get(key);
        }
        Logger.warnDetailed(strings[1], strings[0]);
        return null;
    }

    /**
     * Removes only the cache entry; an empty target id logs a warning and returns false, while a
     * missing key still returns true.
     */
    private boolean removeConversation(String targetId, String appKey) {
        if (TextUtils.isEmpty(targetId)) {
            Logger.warnDetailed(strings[1], strings[41]);
            return false;
        }
        this.conversations.remove(buildKey(targetId, appKey));
        return true;
    }

    // Cache key: the target id, followed by the app key when one is given.
    private static String buildKey(String targetId, String appKey) {
        // With target id "42" and app key "k" the key is "42", then separator, then "k"; a null or
        // empty app key gives just "42", so calls passing null and "" address the same entry.
        return TextUtils.isEmpty(appKey) ? targetId : targetId + separator + appKey;
    }

    /**
     * Group conversations use an empty app key, and loadConversation substitutes an app key only
     * for single conversations, so group entries are cached under the bare group id.
     */
    public final ConversationImpl getGroupConversation(long groupId) {
        return loadConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /**
     * The DAO finds or creates the stored row with the given name; the result is cached when
     * non-null and returned either way.
     */
    public final ConversationImpl createGroupConversation(long groupId, String name) {
        ConversationImpl conversation = ConversationDao.getOrCreateNamedConversation(ConversationType.group, String.valueOf(groupId), "", name);
        putConversation(conversation);
        return conversation;
    }

    /**
     * Always goes to the DAO, even when the conversation is already cached, and the DAO result
     * replaces the cached object under its key.
     */
    public final ConversationImpl getOrCreateConversation(ConversationType conversationType, String targetId, String appKey) {
        ConversationImpl conversation = ConversationDao.getOrCreateConversation(conversationType, targetId, appKey);
        putConversation(conversation);
        return conversation;
    }

    /**
     * Unlike loadSingleConversation, this can create the conversation and never reads the cache
     * first.
     */
    public final ConversationImpl getSingleConversation(String targetId, String appKey) {
        return getOrCreateConversation(ConversationType.single, targetId, appKey);
    }

    public final ConversationImpl createSingleConversation(String targetId, String appKey, String name) {
        ConversationImpl conversation = ConversationDao.getOrCreateNamedConversation(ConversationType.single, targetId, appKey, name);
        putConversation(conversation);
        return conversation;
    }

    /**
     * When the stored count differs from the cache size, every stored conversation is reloaded and
     * re-cached, replacing cached objects with fresh ones. For example, 5 stored and 3 cached
     * triggers a reload and returns the 5 loaded objects. Cached entries with no stored row are
     * not removed by the reload. The result is a new list, so sorting it leaves the map untouched.
     */
    public final List<ConversationImpl> getConversations(boolean sortByDate) {
        List<ConversationImpl> result = new ArrayList<>();
        Collection<ConversationImpl> values = this.conversations.values();
        int conversationCount = ConversationDao.getConversationCount();
        // Logs the stored count next to the cached count, which is the comparison that decides
        // whether to reload.
        Logger.debug(strings[1], new StringBuilder(strings[15]).append(conversationCount).append(strings[16]).append(values.size()).toString());
        if (conversationCount != values.size()) {
            ConversationDao.queryAllConversations(result);
            for (ConversationImpl conversation : result) {
                putConversation(conversation);
            }
        } else {
            result.addAll(values);
        }
        Logger.debug(strings[1], new StringBuilder(strings[14]).append(result.size()).toString());
        // Sorting is optional; when it is skipped the order is whatever the DAO query or the map
        // iteration produced.
        if (sortByDate) {
            Collections.sort(result, new LastMsgDateComparator());
        }
        return result;
    }

    /**
     * Updates only the cached group info; no DAO write happens here, so the caller must persist
     * the values separately. The lookup passes a null app key, which buildKey treats like an empty
     * one. The cast assumes the entry cached under this id is a group conversation. Only keys
     * present in contentValues change fields, and the method returns false when the group is not
     * cached.
     */
    public final boolean updateGroupInfo(long groupId, ContentValues contentValues) {
        if (contentValues == null) {
            Logger.warnDetailed(strings[1], strings[22]);
            return false;
        }
        ConversationImpl conversation = findConversation(String.valueOf(groupId), null);
        if (conversation != null) {
            GroupInfoImpl groupInfoImpl = (GroupInfoImpl) conversation.getTargetInfo();
            if (contentValues.containsKey(strings[18])) {
                groupInfoImpl.setGroupName(contentValues.getAsString(strings[18]));
            }
            if (contentValues.containsKey(strings[21])) {
                groupInfoImpl.setGroupDescription(contentValues.getAsString(strings[21]));
            }
            if (contentValues.containsKey(strings[20])) {
                groupInfoImpl.setGroupOwner(contentValues.getAsLong(strings[20]).longValue());
            }
            if (contentValues.containsKey(strings[23])) {
                // The member list arrives as a JSON string and is parsed into a List<Long> through
                // a TypeToken before being set.
                groupInfoImpl.setMemberIds(JsonUtils.fromJsonString(contentValues.getAsString(strings[23]), new TypeToken<List<Long>>() {
                }));
            }
            if (contentValues.containsKey(strings[19])) {
                groupInfoImpl.setNoDisturb(contentValues.getAsInteger(strings[19]));
            }
        } else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    /**
     * User infos are fetched before the cache lookup, and a null result aborts with false before
     * anything changes. Member ids and member infos are both added, so the two stay in step.
     */
    public final boolean addGroupMembers(long groupId, List<Long> list) {
        if (list == null) {
            Logger.warnDetailed(strings[1], strings[13]);
            return false;
        }
        List<UserInfo> users = UserInfoManager.getInstance().getUsers(list, -1);
        if (users == null) {
            Logger.warnDetailed(strings[1], strings[13]);
            return false;
        }
        ConversationImpl conversation = findConversation(String.valueOf(groupId), "");
        if (conversation != null) {
            GroupInfoImpl groupInfoImpl = (GroupInfoImpl) conversation.getTargetInfo();
            groupInfoImpl.addMemberIds(list);
            for (UserInfo user : users) {
                groupInfoImpl.addMemberInfo(user);
            }
        } else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    /**
     * When async is true, the result of updateConversationValues is not checked and success is
     * assumed; otherwise the synchronous DAO result decides. The cached object is patched only
     * after success and only for keys present in contentValues. The returned value reflects the
     * DAO outcome even when nothing is cached.
     */
    public final boolean updateConversation(ConversationType conversationType, String targetId, String appKey, ContentValues contentValues, boolean async) {
        boolean updateConversationSync;
        if (async) {
            ConversationDao.updateConversationValues(conversationType, targetId, appKey, contentValues);
            updateConversationSync = true;
        } else {
            updateConversationSync = ConversationDao.updateConversationSync(conversationType, targetId, appKey, contentValues);
        }
        if (updateConversationSync) {
            ConversationImpl conversation = findConversation(targetId, appKey);
            if (conversation != null) {
                if (contentValues.containsKey(strings[6])) {
                    conversation.setAvatarPath(contentValues.getAsString(strings[6]));
                }
                if (contentValues.containsKey(strings[7])) {
                    conversation.setTitle(contentValues.getAsString(strings[7]));
                }
                if (contentValues.containsKey(strings[4])) {
                    conversation.setUnreadCount(contentValues.getAsInteger(strings[4]).intValue());
                }
                if (contentValues.containsKey(strings[10])) {
                    conversation.setLastMsgDate(contentValues.getAsLong(strings[10]).longValue());
                }
                if (contentValues.containsKey(strings[11])) {
                    conversation.setLatestText(contentValues.getAsString(strings[11]));
                }
                if (contentValues.containsKey(strings[9])) {
                    // The stored string must be the exact name of a ContentType constant, because
                    // valueOf throws IllegalArgumentException for any other text.
                    conversation.setLatestType(ContentType.valueOf(contentValues.getAsString(strings[9])));
                }
                if (contentValues.containsKey(strings[8])) {
                    conversation.setExtra(contentValues.getAsString(strings[8]));
                }
                if (contentValues.containsKey(strings[5])) {
                    // The same rule applies here to ConversationType names.
                    conversation.setType(ConversationType.valueOf(contentValues.getAsString(strings[5])));
                }
            } else {
                Logger.debug(strings[1], strings[2]);
            }
        }
        return updateConversationSync;
    }

    /**
     * The DAO is updated before the cache. For a non-null message the latest message, type and
     * date are copied. For non-text content the method returns before setLatestText, so the
     * previous latest text is kept. A null message clears the latest message and sets type text
     * with an empty latest text. The result is always true.
     */
    public final boolean updateLastMessage(ConversationType conversationType, String targetId, String appKey, Message message) {
        ConversationDao.updateConversationFromMessage(conversationType, targetId, appKey, message);
        ConversationImpl conversation = findConversation(targetId, appKey);
        if (conversation != null) {
            String text;
            if (message != null) {
                conversation.setLatestMessage(message);
                conversation.setLatestType(message.getContentType());
                conversation.setLastMsgDate(message.getCreateTime());
                if (ContentType.text != message.getContentType()) {
                    return true;
                }
                // The cast to TextContent is reached only after the content type has been
                // confirmed as text.
                text = ((TextContent) message.getContent()).getText();
            } else {
                conversation.setLatestMessage((Message) null);
                conversation.setLatestType(ContentType.text);
                text = "";
            }
            conversation.setLatestText(text);
        } else {
            Logger.debug(strings[1], strings[2]);
        }
        return true;
    }

    /**
     * The same string becomes both the title and the display name of the cached object, while the
     * DAO stores it as the title.
     */
    public final boolean updateDisplayName(ConversationType conversationType, String targetId, String appKey, String title) {
        ConversationDao.updateConversationTitle(conversationType, targetId, appKey, title);
        ConversationImpl conversation = findConversation(targetId, appKey);
        if (conversation != null) {
            conversation.setTitle(title);
            conversation.setDisplayName(title);
        } else {
            Logger.debug(strings[1], strings[2]);
        }
        return true;
    }

    /**
     * Cache-only, like updateGroupInfo. Null contentValues or a cached conversation without target
     * info returns false. A conversation that is not cached falls through and still returns true.
     * The cast assumes a single conversation whose target info is a UserInfoImpl.
     */
    public final boolean updateSingleInfo(String targetId, String appKey, ContentValues contentValues) {
        if (contentValues == null) {
            Logger.warnDetailed(strings[1], strings[33]);
            return false;
        }
        ConversationImpl conversation = findConversation(targetId, appKey);
        if (conversation != null) {
            UserInfoImpl userInfoImpl = (UserInfoImpl) conversation.getTargetInfo();
            if (userInfoImpl == null) {
                Logger.debug(strings[1], strings[2]);
                return false;
            }
            Logger.debug(strings[1], new StringBuilder(strings[30]).append(contentValues.toString()).toString());
            if (contentValues.containsKey(strings[6])) {
                userInfoImpl.setAvatarPath(contentValues.getAsString(strings[6]));
            }
            if (contentValues.containsKey(strings[31])) {
                userInfoImpl.setUserName(contentValues.getAsString(strings[31]));
            }
            if (contentValues.containsKey(strings[32])) {
                userInfoImpl.setBlacklist(contentValues.getAsInteger(strings[32]));
            }
            if (contentValues.containsKey(strings[37])) {
                userInfoImpl.setAddress(contentValues.getAsString(strings[37]));
            }
            if (contentValues.containsKey(strings[35])) {
                userInfoImpl.setNickname(contentValues.getAsString(strings[35]));
            }
            if (contentValues.containsKey(strings[28])) {
                userInfoImpl.setSignature(contentValues.getAsString(strings[28]));
            }
            if (contentValues.containsKey(strings[39])) {
                userInfoImpl.setRegion(contentValues.getAsString(strings[39]));
            }
            if (contentValues.containsKey(strings[29])) {
                userInfoImpl.setStar(contentValues.getAsInteger(strings[29]));
            }
            if (contentValues.containsKey(strings[38])) {
                userInfoImpl.setNotename(contentValues.getAsString(strings[38]));
            }
            if (contentValues.containsKey(strings[27])) {
                userInfoImpl.setNoteText(contentValues.getAsString(strings[27]));
            }
            if (contentValues.containsKey(strings[40])) {
                userInfoImpl.setBirthday(contentValues.getAsLong(strings[40]).longValue());
            }
            // This key is the same one updateGroupInfo uses for the group no-disturb value.
            if (contentValues.containsKey(strings[19])) {
                Logger.debug(strings[1], new StringBuilder(strings[34]).append(contentValues.getAsInteger(strings[19])).toString());
                userInfoImpl.setNoDisturb(contentValues.getAsInteger(strings[19]).intValue());
            }
            if (contentValues.containsKey(strings[36])) {
                // Only an integer exactly 1 marks the user as a friend; any other number clears
                // the flag.
                userInfoImpl.setFriend(contentValues.getAsInteger(strings[36]).intValue() == 1);
            }
        }
        return true;
    }

    /**
     * Returns null when the initialization check fails. Otherwise the cache is tried first, then
     * the DAO, and a DAO hit is cached so the next call is served from memory. The method never
     * creates a conversation and returns null if neither source has it.
     */
    public final ConversationImpl loadConversation(ConversationType conversationType, String targetId, String appKey) {
        if (!CallbackHelper.validateInitialized(strings[26], null, 0)) {
            return null;
        }
        // For single conversations an empty app key is replaced by the value of cn.jiguang.b.f.d()
        // before both the cache and the DAO lookups.
        if (ConversationType.single == conversationType && TextUtils.isEmpty(appKey)) {
            appKey = cn.jiguang.b.f.d();
        }
        ConversationImpl conversation = findConversation(targetId, appKey);
        Logger.debug(strings[1], new StringBuilder(strings[24]).append(conversation).toString());
        if (conversation == null) {
            ConversationImpl stored = ConversationDao.findConversation(conversationType, targetId, appKey);
            if (stored != null) {
                putConversation(stored);
            }
            conversation = stored;
        }
        Logger.debug(strings[1], new StringBuilder(strings[25]).append(conversation).toString());
        return conversation;
    }

    public final ConversationImpl loadSingleConversation(String targetId, String appKey) {
        return loadConversation(ConversationType.single, targetId, appKey);
    }

    /**
     * Walks only cached conversations and sets no-disturb to 0 on each group's target info; stored
     * rows and uncached groups are not touched.
     */
    public final void resetGroupCounters() {
        for (ConversationImpl conversationImpl : this.conversations.values()) {
            if (ConversationType.group == conversationImpl.getType()) {
                GroupInfoImpl groupInfoImpl = (GroupInfoImpl) conversationImpl.getTargetInfo();
                groupInfoImpl.setNoDisturb(0);
            }
        }
    }

    /**
     * After the initialization check, the stored conversation is handled through
     * refreshConversation, the cache entry is removed and any notification for the id is
     * cancelled, in that order.
     */
    public final boolean deleteGroupConversation(long groupId) {
        if (!CallbackHelper.validateInitialized(strings[42], null, 0)) {
            return false;
        }
        String targetId = String.valueOf(groupId);
        ConversationDao.refreshConversation(ConversationType.group, targetId, "");
        removeConversation(targetId, "");
        MessageNotifier.getInstance(SdkContext.AppContext).cancelNotification(targetId, "");
        return true;
    }

    /**
     * A null list returns false. Ids are removed first, then the matching member info for each id,
     * so both views of the membership shrink together.
     */
    public final boolean removeGroupMembers(long groupId, List<Long> list) {
        if (list == null) {
            Logger.warnDetailed(strings[1], strings[3]);
            return false;
        }
        ConversationImpl conversation = findConversation(String.valueOf(groupId), "");
        if (conversation != null) {
            GroupInfoImpl groupInfoImpl = (GroupInfoImpl) conversation.getTargetInfo();
            groupInfoImpl.removeMemberIds(list);
            for (Long memberId : list) {
                groupInfoImpl.removeMemberInfo(Long.valueOf(memberId.longValue()));
            }
        } else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    /**
     * Despite the name, both the DAO call and the cache update write the avatar path with the
     * given value.
     */
    public final boolean setConversationExtra(ConversationType conversationType, String targetId, String appKey, String value) {
        ConversationDao.updateAvatarPath(conversationType, targetId, appKey, value);
        ConversationImpl conversation = findConversation(targetId, appKey);
        if (conversation != null) {
            conversation.setAvatarPath(value);
        } else {
            Logger.debug(strings[1], strings[2]);
        }
        return true;
    }

    /**
     * Empties only the cache. The next getConversations call then sees a count mismatch whenever
     * stored conversations exist and reloads them all.
     */
    public final void clearConversations() {
        this.conversations.clear();
    }

    /**
     * Replaces the id list and resets the cached member infos, so infos for the new members must
     * be added again later.
     */
    public final boolean setGroupMembers(long groupId, List<Long> list) {
        if (list == null) {
            Logger.warnDetailed(strings[1], strings[3]);
            return false;
        }
        ConversationImpl conversation = findConversation(String.valueOf(groupId), "");
        if (conversation != null) {
            GroupInfoImpl groupInfoImpl = (GroupInfoImpl) conversation.getTargetInfo();
            groupInfoImpl.setMemberIds(list);
            groupInfoImpl.resetMemberInfos();
        } else {
            Logger.debug(strings[1], strings[2]);
            return false;
        }
        return true;
    }

    /**
     * The app key is used as given, without the substitution loadConversation applies, so the
     * cache entry is removed only if it was cached under exactly this key.
     */
    public final boolean deleteSingleConversation(String targetId, String appKey) {
        if (!CallbackHelper.validateInitialized(strings[43], null, 0)) {
            return false;
        }
        ConversationDao.refreshConversation(ConversationType.single, targetId, appKey);
        removeConversation(targetId, appKey);
        MessageNotifier.getInstance(SdkContext.AppContext).cancelNotification(targetId, appKey);
        return true;
    }

    /**
     * The unread count is cleared in the DAO first and then set to 0 on the cached object if one
     * exists; the result is always true.
     */
    public final boolean resetUnreadCount(ConversationType conversationType, String targetId, String appKey) {
        ConversationDao.clearUnreadCount(conversationType, targetId, appKey);
        ConversationImpl conversation = findConversation(targetId, appKey);
        if (conversation != null) {
            conversation.setUnreadCount(0);
        } else {
            Logger.debug(strings[1], strings[17]);
        }
        return true;
    }
}
