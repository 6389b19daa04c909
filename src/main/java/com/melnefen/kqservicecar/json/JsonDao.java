/*
 * Stores and reads JSON text in SQLite, one record per name and shop id, through the shared
 * JsonDbHelper. saveJson tries updateJson first and falls back to insertJson when no row matched.
 * queryJson returns the time and content of the first matching row. In every method a null shop id
 * is stored and matched as "0", and each method closes the database before returning.
 */
package com.melnefen.kqservicecar.json;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class JsonDao {

    public static boolean insertJson(Context context, String name, String shopId, long time, String content) {
        SQLiteDatabase database = JsonDbHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(JsonDbHelper.columnName, name);
        values.put(JsonDbHelper.columnShopId, shopId == null ? "0" : shopId);//总部全部店铺（shopId 为 null）记为 "0"
        values.put(JsonDbHelper.columnTime, time);
        values.put(JsonDbHelper.columnContent, content);
        long result = -1;
        try {
            // SQLiteDatabase.insert returns -1 on failure, for example when name or content is
            // null and hits a NOT NULL column.
            result = database.insert(JsonDbHelper.tableName, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return false;
        }
        database.close();
        Log.d("insertJson", "result>>" + result);
        return !(result == -1);
    }

    public static boolean saveJson(Context context, String name, String shopId, long time, String content) {
        // The table has no uniqueness constraint on name and shop_id, so this update-then-insert
        // order is what keeps one row per pair. An update that throws also leads to an insert.
        if (updateJson(context, name, shopId, time, content)) {
            return true;
        }
        return insertJson(context, name, shopId, time, content);
    }

    public static boolean updateJson(Context context, String name, String shopId, long time, String content) {
        SQLiteDatabase database = JsonDbHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(JsonDbHelper.columnTime, time);
        values.put(JsonDbHelper.columnContent, content);
        String condition = JsonDbHelper.columnName + "=? AND " + JsonDbHelper.columnShopId + "=?";
        String[] args = new String[]{name, shopId == null ? "0" : shopId};
        long result = -1;
        try {
            result = database.update(JsonDbHelper.tableName, values, condition, args);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return false;
        }
        database.close();
        Log.d("updateJson", "result>>" + result);
        // update returns the number of changed rows; 0 means no row matched, so saveJson then
        // inserts.
        return !(result == 0);
    }

    public static JsonRecord queryJson(Context context, String name, String shopId) {
        SQLiteDatabase database = JsonDbHelper.getInstance(context).getReadableDatabase();
        String condition = JsonDbHelper.columnName + "=? AND " + JsonDbHelper.columnShopId + "=?";
        String[] args = new String[]{name, shopId == null ? "0" : shopId};
        Cursor cursor = null;
        try {
            // The literal "json" must stay equal to JsonDbHelper.tableName.
            cursor = database.query("json", null, condition, args, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            database.close();
            return null;
        }
        // Only the first matching row is read; the loop body always returns.
        while (cursor.moveToNext()) {
            long time = cursor.getLong(cursor.getColumnIndex(JsonDbHelper.columnTime));
            String content = cursor.getString(cursor.getColumnIndex(JsonDbHelper.columnContent));
            cursor.close();
            database.close();
            return new JsonRecord(time, content);
        }
        cursor.close();
        database.close();
        return null;
    }

    /**
     * Holds the time and content columns of one row.
     */
    public static class JsonRecord {

        public long time;
        public String content;

        public JsonRecord(long time, String content) {
            this.time = time;
            this.content = content;
        }
    }

}
