/*
 * For databases at version 4 or below, reads every value of one column from one table and runs
 * three SQL statements per value. Each statement is built by placing the value between a shared
 * prefix and one of three suffixes. Everything runs in one transaction that is marked successful
 * and ended at the close, so the statements commit together.
 */
package cn.jpush.im.android.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.dispatch.Log2;

import java.util.ArrayList;
import java.util.List;

public final class LegacyTableUpgrader {
    private static final String[] strings;

    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        db.beginTransaction();
        if (4 >= oldVersion && 4 >= oldVersion) {
            List<String> userList = new ArrayList<>();
            // All values are collected and the cursor closed before any statement runs, so no
            // cursor stays open while the loop executes SQL.
            Cursor cursor = db.query(strings[6], new String[]{strings[7]}, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                try {
                    while (cursor.moveToNext()) {
                        String table = cursor.getString(cursor.getColumnIndex(strings[7]));
                        userList.add(table);
                    }
                } finally {
                    cursor.close();
                }
            } else if (cursor != null) {
                cursor.close();
            }
            Log2.debug(strings[2], strings[4] + userList);

            // An empty or missing result leaves userList empty, so no statements run but the
            // transaction is still committed.
            for (String username : userList) {
                // Example: a value v gives strings[5] + v + strings[0], then the same with
                // strings[1] and with strings[3].
                db.execSQL(strings[5] + username + strings[0]);
                db.execSQL(strings[5] + username + strings[1]);
                db.execSQL(strings[5] + username + strings[3]);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    // Decodes an obfuscated string constant by XOR-ing each char with a rotating five-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 40;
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
                decode("")
        };
    }
}
