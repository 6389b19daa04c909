/*
 * Migrates the database schema and data in one transaction, choosing steps by the previous version
 * number. Each threshold is inclusive and checked separately, so an older database also runs every
 * later step. A version 4 database runs all three steps, version 5 runs the last two, and version
 * 6 runs only the last. The data step rewrites a JSON column of names as a JSON list of ids looked
 * up through UserKeyUtils, and exists guards the last step by checking for a match first.
 */
package cn.jpush.im.android.migration;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jiguang.protocol.SdkInfo;
import cn.jpush.im.android.dispatch.JsonUtils;
import cn.jpush.im.android.dispatch.Log2;
import cn.jpush.im.android.dispatch.UserKeyUtils;

import java.util.List;

public final class DatabaseUpgrader {
    /**
     * Filled once in the static block and read only by position; upgrade and exists use the
     * entries as table and column names, SQL statements, a where clause and log text.
     */
    private static final String[] strings;

    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        // setTransactionSuccessful and endTransaction at the end commit every step together.
        db.beginTransaction();
        if (4 >= oldVersion) {
            db.execSQL(strings[3]);
            if (4 >= oldVersion) {
                Cursor cursor = db.query(strings[6], new String[]{strings[2], strings[5]}, null, null,
                        null, null, null);

                if (cursor != null && cursor.getCount() > 0) {
                    try {
                        // One ContentValues is reused; each put replaces the same key, so each
                        // update writes only that column.
                        ContentValues values = new ContentValues();
                        StringListTypeToken typeToken = new StringListTypeToken();
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(cursor.getColumnIndex(strings[2]));
                            String usernamesJson = cursor.getString(cursor.getColumnIndex(strings[5]));
                            List<String> usernames = JsonUtils.fromJsonString(usernamesJson, typeToken);
                            // Names are looked up for the current app key, and the resulting id
                            // list is stored as JSON in place of the name list.
                            List<Long> uidList = UserKeyUtils.findIdsByKeys(db, usernames, SdkInfo.getAppKey());
                            values.put(strings[5], JsonUtils.toJson(uidList));
                            // strings[1] is the where clause, with the row id as its single bound
                            // argument.
                            db.update(strings[6], values, strings[1], new String[]{String.valueOf(id)});
                        }
                    } finally {
                        cursor.close();
                    }
                } else if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (5 >= oldVersion) {
            db.execSQL(strings[4]);
        }

        if (6 >= oldVersion) {
            // Runs strings[0] only when exists finds no match for table strings[6] and name
            // strings[7].
            if (!exists(db, strings[6], strings[7])) {
                db.execSQL(strings[0]);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns true when the query strings[8], with table and field bound, yields at least one row;
     * any exception is logged and leaves the result false.
     */
    private static boolean exists(SQLiteDatabase db, String table, String field) {
        boolean ret = false;
        Cursor c = null;
        String sql = strings[8];
        try {
            c = db.rawQuery(sql, new String[]{table, "" + field + ""});
            if (c != null && c.moveToFirst()) {
                ret = true;
            }
        } catch (Exception e) {
            Log2.errorDetailed(strings[10], strings[11] + e.getMessage());
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        Log2.debug(strings[10], strings[9]+field+strings[12]+ret);
        return ret;
    }

    // Decodes an obfuscated string constant by XOR-ing each char with a rotating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 11;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 82;
                    break;
                default:
                    key = 73;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    static {
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
    }
}
