/*
 * Reads and writes rows of one user table through DbOperator, converting between cursor rows,
 * ContentValues and UserInfoImpl objects. Single-field setters build a one-column ContentValues
 * and pass it to updateUserValues, which matches the row by user id. Whole-object saves go through
 * saveUser or saveUserAsync. These look up a row with the same user name and app key, then update
 * it or insert a new one. After a successful write, the conversation side is refreshed through
 * ConversationManager, and the save paths also cache the user id in UserKeyUtils. Most entry
 * points first call CallbackHelper.checkInitialized and return false, 0, null or an empty list
 * when it fails.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.dispatch.CallbackHelper;
import cn.jpush.im.android.dispatch.FileNameEncoder;
import cn.jpush.im.android.dispatch.Log2;
import cn.jpush.im.android.dispatch.UserKeyUtils;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.ThreadPools;

import java.util.ArrayList;
import java.util.List;

public final class UserTable {
    /**
     * Table name, column names, SQL pieces and log texts, read by position. The static block below
     * fills it once, and nothing reassigns it afterwards.
     */
    private static final String[] STRINGS;

    static {
        // Encoded literals: every char is XOR-ed with a key that repeats every five chars.
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        // Same length as the input, so every index in STRINGS lines up with the same index in the
        // encoded array.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                // The key depends only on the char's position. Positions 0, 5 and 10 share one
                // key, and position 7 uses the same key as position 2 because 7 % 5 = 2.
                switch (i % 5) {
                    case 0:
                        key = 88;
                        break;
                    case 1:
                        key = 47;
                        break;
                    case 2:
                        key = 113;
                        break;
                    case 3:
                        key = 84;
                        break;
                    default:
                        key = 83;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            // intern() makes equal decoded texts share one String instance.
            decoded[index] = new String(chars).intern();
        }
        STRINGS = decoded;
    }

    /**
     * Reads one int column from the first row only and returns 0 when the cursor is null or empty.
     * The finally block closes the cursor on every path, including a failing getInt.
     */
    private static int queryInt(Cursor cursor, String str) {
        int i = 0;
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex(str));
                }
            }
            return i;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Projects only the column being read (str2) and builds the selection by appending STRINGS[32]
     * to the caller's column. The caller's args are bound to that selection.
     */
    private static int queryIntBy(String str, String[] strArr, String str2) {
        return queryInt(DbOperator.query(STRINGS[5], new String[]{str2}, str + STRINGS[32], strArr, null, null), str2);
    }

    protected static int queryBlacklist(long j) {
        // Returns 0 when no row has this id, which is the same value setBlacklist stores for
        // false.
        return queryIntBy(STRINGS[8], new String[]{String.valueOf(j)}, STRINGS[0]);
    }

    protected static int queryNoDisturb(long j) {
        return queryIntBy(STRINGS[8], new String[]{String.valueOf(j)}, STRINGS[27]);
    }

    protected static int queryFriendFlag(long j) {
        // Returns the raw stored int, which readUser counts as a friend only when it equals 1.
        return queryIntBy(STRINGS[8], new String[]{String.valueOf(j)}, STRINGS[18]);
    }

    /**
     * Like the other single-field setters, this sends one column through updateUserValues. Other
     * columns of the row stay unchanged.
     */
    protected static ThreadPools<Boolean> setNickname(long j, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[14], str);
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setNoteName(long j, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[25], str);
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setNoteText(long j, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[9], str);
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setSignature(long j, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[1], str);
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setGender(long j, UserInfo.Gender gender) {
        String str;
        switch (gender) {
            case male:
                str = "";
                break;
            case female:
                str = "";
                break;
            default:
                str = "";
                break;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[16], str);
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setRegion(long j, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[7], str);
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setFriendFlag(long j, int i) {
        ContentValues contentValues = new ContentValues();
        // Stored as given, with no range check. readUser later treats only 1 as friend, so a value
        // such as 2 reads back as not a friend.
        contentValues.put(STRINGS[18], Integer.valueOf(i));
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setBlacklist(long j, boolean z) {
        // Starts at 1 and drops to 0 for false, so the column holds only 1 or 0 when written from
        // here.
        int i = 1;
        ContentValues contentValues = new ContentValues();
        String str = STRINGS[0];
        if (!z) {
            i = 0;
        }
        contentValues.put(str, Integer.valueOf(i));
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setNoDisturb(long j, boolean z) {
        // Same 1/0 encoding as setBlacklist, applied to the no-disturb column.
        int i = 1;
        ContentValues contentValues = new ContentValues();
        String str = STRINGS[27];
        if (!z) {
            i = 0;
        }
        contentValues.put(str, Integer.valueOf(i));
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setAvatar(long j, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[6], str);
        return updateUserValues(contentValues, j);
    }

    protected static ThreadPools<Boolean> setAvatarPath(long j, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(STRINGS[19], str);
        return updateUserValues(contentValues, j);
    }

    /**
     * Updates the row whose id column equals j and returns a task that yields whether the update
     * succeeded. The ContentValues holds only the changed columns.
     */
    private static ThreadPools<Boolean> updateUserValues(final ContentValues contentValues, final long j) {
        if (!CallbackHelper.checkInitialized(STRINGS[31])) {
            // An already-completed false task lets callers chain on the result the same way as on
            // the real update.
            return ThreadPools.forResult(Boolean.valueOf(false));
        }
        return DbOperator.updateAsync(STRINGS[5], contentValues, FileNameEncoder.toWhereClause(new String[]{STRINGS[8]}), new String[]{String.valueOf(j)}).continueWith(new Continuation<Boolean, Boolean>() {
            @Override
            public Boolean call(ThreadPools<Boolean> titaskvar) throws Exception {
                boolean booleanValue = titaskvar.getResult().booleanValue();
                // Follow-up work runs only after a successful update. The name and app key are
                // derived from j by UserKeyUtils, not read from the row.
                if (booleanValue) {
                    String userName = UserKeyUtils.getUserName(j);
                    String appKey = UserKeyUtils.getAppKey(j);
                    ConversationManager.getInstance().updateSingleInfo(userName, appKey, contentValues);
                    // Runs after the update, so the stored note name it queries already reflects
                    // any note name written by this call.
                    UserTable.notifyUserChanged(j, userName, appKey, contentValues);
                }
                return Boolean.valueOf(booleanValue);
            }
        });
    }

    /**
     * Asynchronous save: an existence query on user name and app key, then updateUser or
     * insertUser. The task yields true only when the write succeeded.
     */
    public static ThreadPools<Boolean> saveUserAsync(final UserInfoImpl userInfoImpl) {
        if (userInfoImpl == null) {
            Log2.errorDetailed(STRINGS[2], STRINGS[39]);
            return ThreadPools.forResult(Boolean.valueOf(false));
        }
        // Syncs the Gender enum with the gender string before the values are built from the
        // object.
        normalizeGender(userInfoImpl);
        String userName = userInfoImpl.getUserName();
        String appKey = userInfoImpl.getAppKey();
        ThreadPools<Boolean> existsTask;
        if (!CallbackHelper.checkInitialized(STRINGS[17])) {
            // When the initialization check fails, the result is false, so the chain below takes
            // the insert branch.
            existsTask = ThreadPools.forResult(Boolean.valueOf(false));
        } else {
            existsTask = DbOperator.rawQueryAsync(STRINGS[40] + FileNameEncoder.toWhereClause(new String[]{STRINGS[22], STRINGS[21]}), new String[]{userName, appKey}).continueWith(new Continuation<Cursor, Boolean>() {
                @Override
                public Boolean call(ThreadPools<Cursor> titaskvar) throws Exception {
                    // checkCount closes the cursor and turns the count column into true when it is
                    // above zero.
                    return Boolean.valueOf(checkCount(titaskvar.getResult()));
                }
            });
        }
        // An existing row is updated, otherwise a new one is inserted.
        return existsTask.continueWithTask(new Continuation<Boolean, ThreadPools<Boolean>>() {
            @Override
            public ThreadPools<Boolean> call(ThreadPools<Boolean> titaskvar) throws Exception {
                if (titaskvar.getResult().booleanValue()) {
                    // On update, every optional column group is written and listeners are
                    // notified, matching what an insert would write.
                    return updateUser(userInfoImpl, true, true, true, true);
                }
                return insertUser(userInfoImpl).continueWith(new Continuation<Long, Boolean>() {
                    @Override
                    public Boolean call(ThreadPools<Long> insertTask) throws Exception {
                        // insertUser yields the new row id. Any id above 0 counts as success,
                        // while 0 or a negative id gives false.
                        return Boolean.valueOf(insertTask.getResult().longValue() > 0L);
                    }
                });
            }
        });
    }

    /**
     * Matches on both user name and app key. If several rows match, readLastUser keeps the last
     * one.
     */
    protected static UserInfoImpl queryUserByName(String str, String str2) {
        return queryUser(FileNameEncoder.toWhereClause(new String[]{STRINGS[22], STRINGS[21]}), new String[]{str, str2});
    }

    /**
     * Synchronous version of the existence query in saveUserAsync, using the same SQL prefix
     * STRINGS[40] and the same two-column where clause.
     */
    protected static boolean existsUser(String str, String str2) {
        if (!CallbackHelper.checkInitialized(STRINGS[17])) {
            return false;
        }
        return checkCount(DbOperator.rawQuery(STRINGS[40] + FileNameEncoder.toWhereClause(new String[]{STRINGS[22], STRINGS[21]}), new String[]{str, str2}));
    }

    /**
     * Looks a user up by id instead of by name and app key. Returns null when nothing matches or
     * the SDK is not initialized.
     */
    protected static UserInfoImpl queryUserById(long j) {
        return queryUser(FileNameEncoder.toWhereClause(new String[]{STRINGS[8]}), new String[]{String.valueOf(j)});
    }

    /**
     * Uses the caller's SQLiteDatabase directly instead of DbOperator and matches on user name
     * only, ignoring the app key. It returns the id of the first row, or 0 when there is none or
     * the check fails.
     */
    protected static long queryUserId(SQLiteDatabase sQLiteDatabase, String str) {
        long j = 0;
        if (!CallbackHelper.checkInitialized(STRINGS[34])) {
            return 0;
        }
        Cursor query = sQLiteDatabase.query(STRINGS[5], new String[]{STRINGS[8]}, FileNameEncoder.toWhereClause(new String[]{STRINGS[22]}), new String[]{str}, null, null, null);
        // The cursor is closed in finally, so the caller must not reuse it.
        try {
            if (query != null && query.getCount() > 0) {
                if (query.moveToNext()) {
                    j = query.getLong(query.getColumnIndex(STRINGS[8]));
                }
            }
            return j;
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    /**
     * A null projection loads every column, which readUser needs because it reads them all.
     */
    private static UserInfoImpl queryUser(String str, String[] strArr) {
        if (!CallbackHelper.checkInitialized(STRINGS[17])) {
            return null;
        }
        return readLastUser(DbOperator.query(STRINGS[5], null, str, strArr, null, null));
    }

    protected static long getUserIdByName(String str, String str2) {
        // Returns 0 on failure, the same value readUserId gives when no row matches, so callers
        // cannot tell the two apart.
        if (!CallbackHelper.checkInitialized(STRINGS[20])) {
            return 0;
        }
        return readUserId(DbOperator.query(STRINGS[5], new String[]{STRINGS[8]}, FileNameEncoder.toWhereClause(new String[]{STRINGS[22], STRINGS[21]}), new String[]{str, str2}, null, null));
    }

    protected static String[] getUserNameAndAppKeyById(long j) {
        // Returns null only when uninitialized. A missing row instead gives a two-element array
        // holding nulls.
        if (!CallbackHelper.checkInitialized(STRINGS[38])) {
            return null;
        }
        return readNameAndAppKey(DbOperator.query(STRINGS[5], new String[]{STRINGS[22], STRINGS[21]}, FileNameEncoder.toWhereClause(new String[]{STRINGS[8]}), new String[]{String.valueOf(j)}, null, null));
    }

    /**
     * Builds the raw SQL piece listing the ids, starting with STRINGS[15]. A null or empty list
     * gives null, which getUsersByIds reads as nothing to query.
     */
    private static String buildIdList(List<Long> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(STRINGS[15]);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The last id is handled separately from the others so its suffix can differ from the
            // one placed between ids.
            if (i == size - 1) {
                sb.append(list.get(i)).append("");
            } else {
                sb.append(list.get(i)).append("");
            }
        }
        return sb.toString();
    }

    /**
     * Adds a row's user to the result only if its id is still in list2, removing that id on each
     * match. With list2 = [5, 7] and rows for 5, 5 and 7, the second row for 5 finds no id left
     * and is dropped, so each requested id yields at most one user.
     */
    private static List<UserInfoImpl> filterUsers(Cursor cursor, List<UserInfoImpl> list, List<Long> list2) {
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        UserInfoImpl readUser = readUser(cursor);
                        // readUser returns null only for a null cursor, and that case is excluded
                        // above, so getUserID is called on a real object.
                        if (list2.remove(Long.valueOf(readUser.getUserID()))) {
                            list.add(readUser);
                        }
                    }
                }
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads users whose ids are in the list. The matching is done in filterUsers against a copy of
     * the ids.
     */
    protected static List<UserInfoImpl> getUsersByIds(List<Long> list, int i) {
        ArrayList<UserInfoImpl> arrayList = new ArrayList<>();
        if (!CallbackHelper.checkInitialized(STRINGS[11])) {
            return arrayList;
        }
        // Working on a copy keeps filterUsers' remove calls from changing the caller's list.
        List<Long> arrayList2 = new ArrayList<>();
        arrayList2.addAll(list);
        String buildIdList = buildIdList(list);
        if (TextUtils.isEmpty(buildIdList)) {
            Log2.debug(STRINGS[2], STRINGS[12]);
            buildIdList = null;
        } else {
            buildIdList = STRINGS[10] + buildIdList;
            // -1 means no extra clause. Any other i is appended after STRINGS[13]. For example, i
            // = 20 appends STRINGS[13] + "20".
            if (-1 != i) {
                buildIdList = buildIdList + STRINGS[13] + i;
            }
        }
        if (buildIdList == null) {
            return arrayList;
        }
        // No bind args are passed, because the ids are built straight into the SQL text.
        return filterUsers(DbOperator.rawQuery(buildIdList, (String[]) null), arrayList, arrayList2);
    }

    /**
     * Inserts every column, with all three optional groups on. The returned task is the insert
     * task itself, so callers still see the new row id.
     */
    protected static ThreadPools<Long> insertUser(final UserInfoImpl userInfoImpl) {
        final ContentValues userToContentValues = toContentValues(userInfoImpl, true, true, true);
        return DbOperator.insertAsync(STRINGS[5], userToContentValues).continueWithTask(new Continuation<Long, ThreadPools<Long>>() {
            @Override
            public ThreadPools<Long> call(ThreadPools<Long> titaskvar) throws Exception {
                // Listeners are notified only when the insert produced a positive row id.
                if (titaskvar.getResult().longValue() > 0L) {
                    UserTable.notifyUserSaved(userInfoImpl, userToContentValues);
                }
                return titaskvar;
            }
        });
    }

    /**
     * z decides whether listeners are notified, and z2, z3 and z4 pick the optional column groups
     * in toContentValues. Unlike updateUserValues, the row is matched by user name and app key,
     * not by id.
     */
    protected static ThreadPools<Boolean> updateUser(final UserInfoImpl userInfoImpl, final boolean z, boolean z2, boolean z3, boolean z4) {
        if (!CallbackHelper.checkInitialized(STRINGS[31]) || userInfoImpl == null) {
            return ThreadPools.forResult(Boolean.valueOf(false));
        }
        final ContentValues userToContentValues = toContentValues(userInfoImpl, z2, z3, z4);
        return DbOperator.updateAsync(STRINGS[5], userToContentValues, FileNameEncoder.toWhereClause(new String[]{STRINGS[22], STRINGS[21]}), new String[]{userInfoImpl.getUserName(), userInfoImpl.getAppKey()}).continueWith(new Continuation<Boolean, Boolean>() {
            @Override
            public Boolean call(ThreadPools<Boolean> titaskvar) throws Exception {
                boolean booleanValue = titaskvar.getResult().booleanValue();
                if (booleanValue && z) {
                    UserTable.notifyUserSaved(userInfoImpl, userToContentValues);
                }
                return Boolean.valueOf(booleanValue);
            }
        });
    }

    /**
     * Synchronous save. An existing row is updated with the caller's column groups and notify
     * flag, while a new row always gets all columns and always notifies on success, whatever z is.
     */
    public static boolean saveUser(final UserInfoImpl userInfoImpl, final boolean z, final boolean z2, final boolean z3, final boolean z4) {
        boolean z5;
        if (userInfoImpl == null) {
            Log2.errorDetailed(STRINGS[2], STRINGS[30]);
            return false;
        }
        normalizeGender(userInfoImpl);
        if (existsUser(userInfoImpl.getUserName(), userInfoImpl.getAppKey())) {
            if (!CallbackHelper.checkInitialized(STRINGS[31])) {
                return false;
            }
            if (userInfoImpl == null) {
                return false;
            }
            // For example, with z2 = false and z4 = true, the blacklist column keeps its stored
            // value while the friend flag, note name and note text are overwritten.
            ContentValues userToContentValues = toContentValues(userInfoImpl, z2, z3, z4);
            z5 = DbOperator.update(STRINGS[5], userToContentValues, FileNameEncoder.toWhereClause(new String[]{STRINGS[22], STRINGS[21]}), new String[]{userInfoImpl.getUserName(), userInfoImpl.getAppKey()});
            if (z5 && z) {
                notifyUserSaved(userInfoImpl, userToContentValues);
            }
        } else {
            ContentValues userToContentValues2 = toContentValues(userInfoImpl, true, true, true);
            long b = DbOperator.insert(STRINGS[5], userToContentValues2);
            if (b > 0) {
                notifyUserSaved(userInfoImpl, userToContentValues2);
            }
            // Success means a positive row id from insert.
            if (b > 0) {
                z5 = true;
            } else {
                z5 = false;
            }
        }
        return z5;
    }

    /**
     * Returns null when uninitialized but an empty list when the table has no rows, so callers
     * must handle both. Selection STRINGS[23] is passed without args.
     */
    public static List<UserInfo> getAllUsers() {
        if (!CallbackHelper.checkInitialized(STRINGS[24])) {
            return null;
        }
        return readUserList(DbOperator.query(STRINGS[5], null, STRINGS[23], null, null, null));
    }

    /**
     * Like queryInt, but for a string column. It defaults to "" when there is no row and closes
     * the cursor in finally.
     */
    private static String queryString(Cursor cursor, String str) {
        String str2 = "";
        try {
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    str2 = cursor.getString(cursor.getColumnIndex(str));
                }
            }
            return str2;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // Refreshes the single conversation's display name from the note name or, lacking one, the nickname.
    private static void notifyUserChanged(long j, String str, String str2, ContentValues contentValues) {
        // Reads the note name already stored for this id. For a nickname-only change, this decides
        // whether the nickname may become the display name.
        String queryString = queryString(DbOperator.query(STRINGS[5], new String[]{STRINGS[25]}, STRINGS[8] + STRINGS[32], new String[]{String.valueOf(j)}, null, null), STRINGS[25]);
        String asString = contentValues.getAsString(STRINGS[14]);
        String asString2 = contentValues.getAsString(STRINGS[25]);
        boolean z = false;
        String str4 = null;
        // A note name in the new values always wins. The nickname is used only when it is
        // non-empty and no note name is stored. For example, values with nickname "A" and no note
        // name, against a stored note name "B", change nothing.
        if (!TextUtils.isEmpty(asString2)) {
            Log2.debug(STRINGS[2], STRINGS[37]);
            str4 = asString2;
            z = true;
        } else if (TextUtils.isEmpty(queryString) && !TextUtils.isEmpty(asString)) {
            Log2.debug(STRINGS[2], STRINGS[36]);
            str4 = asString;
            z = true;
        }
        if (z) {
            Log2.debug(STRINGS[2], STRINGS[35] + str4);
            ConversationManager.getInstance().updateDisplayName(ConversationType.single, str, str2, str4);
        }
    }

    /**
     * Refreshes everything tied to a saved user: the display name, the avatar path when there is
     * an avatar file, the single-conversation info, and finally the cached name-and-app-key to id
     * mapping.
     */
    private static void notifyUserSaved(UserInfoImpl userInfoImpl, ContentValues contentValues) {
        final String userName = userInfoImpl.getUserName();
        final String appKey = userInfoImpl.getAppKey();
        final long userID = userInfoImpl.getUserID();
        notifyUserChanged(userID, userName, appKey, contentValues);
        // getAvatarFile is called again below, and the null check here keeps getAbsolutePath from
        // running on null.
        if (userInfoImpl.getAvatarFile() != null) {
            Log2.debug(STRINGS[2], STRINGS[33] + userInfoImpl.getAvatarFile());
            ConversationManager.getInstance().setConversationExtra(ConversationType.single, userName, appKey, userInfoImpl.getAvatarFile().getAbsolutePath());
        }
        ConversationManager.getInstance().updateSingleInfo(userName, appKey, contentValues);
        UserKeyUtils.cacheUserId(userName, appKey, userID);
    }

    /**
     * Reads the count column STRINGS[4]. If several rows come back, the last row's value wins, and
     * a null or empty cursor gives 0. The cursor is closed on every path, and the result is true
     * only for a count above 0.
     */
    private static boolean checkCount(Cursor cursor) {
        int i = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    i = cursor.getInt(cursor.getColumnIndex(STRINGS[4]));
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        Log2.debug(STRINGS[2], STRINGS[3] + i);
        return i > 0;
    }

    /**
     * Never returns null. It builds one UserInfoImpl per row and closes the cursor in finally.
     */
    private static List<UserInfo> readUserList(Cursor cursor) {
        List<UserInfo> arrayList = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        arrayList.add(readUser(cursor));
                    }
                }
            }
            return arrayList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Walks every row and keeps only the last user read. Returns null when there are no rows.
     */
    private static UserInfoImpl readLastUser(Cursor cursor) {
        UserInfoImpl userInfoImpl = null;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        userInfoImpl = readUser(cursor);
                    }
                }
            }
            return userInfoImpl;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the id from the first row only, or 0 when none, and closes the cursor in finally.
     */
    private static long readUserId(Cursor cursor) {
        long j = 0;
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        j = cursor.getLong(cursor.getColumnIndex(STRINGS[8]));
                    }
                }
            }
            return j;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The array is always non-null. When there is no row, both slots stay null, with the user name
     * in slot 0 and the app key in slot 1.
     */
    private static String[] readNameAndAppKey(Cursor cursor) {
        String[] strArr = new String[2];
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        strArr[0] = cursor.getString(cursor.getColumnIndex(STRINGS[22]));
                        strArr[1] = cursor.getString(cursor.getColumnIndex(STRINGS[21]));
                    }
                }
            }
            return strArr;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the current row without moving or closing the cursor. The caller owns iteration and
     * closing, and every column read here must be in the query's projection.
     */
    private static UserInfoImpl readUser(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        UserInfoImpl userInfoImpl = new UserInfoImpl();
        userInfoImpl.setUserID(cursor.getLong(cursor.getColumnIndex(STRINGS[8])));
        userInfoImpl.setUserName(cursor.getString(cursor.getColumnIndex(STRINGS[22])));
        userInfoImpl.setNickname(cursor.getString(cursor.getColumnIndex(STRINGS[14])));
        userInfoImpl.setNotename(cursor.getString(cursor.getColumnIndex(STRINGS[25])));
        userInfoImpl.setNoteText(cursor.getString(cursor.getColumnIndex(STRINGS[9])));
        userInfoImpl.setSignature(cursor.getString(cursor.getColumnIndex(STRINGS[1])));
        userInfoImpl.setAvatarPath(cursor.getString(cursor.getColumnIndex(STRINGS[19])));
        userInfoImpl.setRegion(cursor.getString(cursor.getColumnIndex(STRINGS[7])));
        userInfoImpl.setStar(cursor.getInt(cursor.getColumnIndex(STRINGS[29])));
        userInfoImpl.setBlacklist(cursor.getInt(cursor.getColumnIndex(STRINGS[0])));
        userInfoImpl.setNoDisturbValue(cursor.getInt(cursor.getColumnIndex(STRINGS[27])));
        String string = cursor.getString(cursor.getColumnIndex(STRINGS[16]));
        // Only a stored value of exactly 1 means friend.
        userInfoImpl.setFriend(cursor.getInt(cursor.getColumnIndex(STRINGS[18])) == 1);
        if (string.equals("")) {
            userInfoImpl.setGender(UserInfo.Gender.unknown);
        } else if (string.equals("")) {
            userInfoImpl.setGender(UserInfo.Gender.male);
        } else if (string.equals("")) {
            userInfoImpl.setGender(UserInfo.Gender.female);
        }
        userInfoImpl.setGenderString(string);
        userInfoImpl.setAvatar(cursor.getString(cursor.getColumnIndex(STRINGS[6])));
        String string2 = cursor.getString(cursor.getColumnIndex(STRINGS[21]));
        if (TextUtils.isEmpty(string2)) {
            // Rows without an app key get the current one, in memory and in the table.
            userInfoImpl.setAppKey(cn.jiguang.b.f.d());
            String userName = userInfoImpl.getUserName();
            // The table is updated only when initialized and the user name is known. The update is
            // matched on user name alone, so every row with that name gets the app key.
            if (CallbackHelper.checkInitialized(STRINGS[26])) {
                if (userName != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(STRINGS[21], cn.jiguang.b.f.d());
                    // The update task is not awaited, so the returned object can carry the app key
                    // before the row does.
                    DbOperator.updateAsync(STRINGS[5], contentValues, FileNameEncoder.toWhereClause(new String[]{STRINGS[22]}), new String[]{userName});
                    return userInfoImpl;
                }
                Log2.warnDetailed(STRINGS[2], STRINGS[28]);
            }
            ThreadPools.forResult(Boolean.valueOf(false));
        } else {
            userInfoImpl.setAppKey(string2);
        }
        return userInfoImpl;
    }

    /**
     * Builds the full set of columns for an insert or update. z adds the blacklist column, z2 adds
     * the no-disturb column, and z3 adds the friend flag, note name and note text. Leaving a group
     * out keeps that group's stored values unchanged on update.
     */
    private static ContentValues toContentValues(UserInfoImpl userInfoImpl, boolean z, boolean z2, boolean z3) {
        ContentValues contentValues = new ContentValues();
        // The id column is always written, so an update also rewrites the stored id with the
        // object's current id.
        contentValues.put(STRINGS[8], Long.valueOf(userInfoImpl.getUserID()));
        contentValues.put(STRINGS[22], userInfoImpl.getUserName());
        contentValues.put(STRINGS[14], userInfoImpl.getNickname());
        contentValues.put(STRINGS[1], userInfoImpl.getSignature());
        contentValues.put(STRINGS[16], userInfoImpl.getGenderString());
        contentValues.put(STRINGS[19], userInfoImpl.getAvatarPath());
        contentValues.put(STRINGS[7], userInfoImpl.getRegion());
        contentValues.put(STRINGS[6], userInfoImpl.getAvatar());
        contentValues.put(STRINGS[21], userInfoImpl.getAppKey());
        contentValues.put(STRINGS[29], Integer.valueOf(userInfoImpl.getStar()));
        if (z) {
            contentValues.put(STRINGS[0], Integer.valueOf(userInfoImpl.getBlacklist()));
        }
        if (z2) {
            contentValues.put(STRINGS[27], Integer.valueOf(userInfoImpl.getNoDisturb()));
        }
        if (z3) {
            // Written as 1 or 0, matching readUser's check for 1.
            contentValues.put(STRINGS[18], Integer.valueOf(userInfoImpl.isFriend() ? 1 : 0));
            contentValues.put(STRINGS[25], userInfoImpl.getNotename());
            contentValues.put(STRINGS[9], userInfoImpl.getNoteText());
        }
        return contentValues;
    }

    /**
     * Called before both save paths build ContentValues, so the Gender enum is set from the stored
     * gender string first. getGenderString must not return null here, because equals is called on
     * it.
     */
    private static void normalizeGender(UserInfoImpl userInfoImpl) {
        String b = userInfoImpl.getGenderString();
        if (b.equals("")) {
            userInfoImpl.setGender(UserInfo.Gender.unknown);
        } else if (b.equals("")) {
            userInfoImpl.setGender(UserInfo.Gender.male);
        } else if (b.equals("")) {
            userInfoImpl.setGender(UserInfo.Gender.female);
        }
    }
}
