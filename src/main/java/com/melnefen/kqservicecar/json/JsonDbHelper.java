/*
 * Creates and versions the SQLite database "json_db", which holds the single json table used by
 * JsonDao; JsonDao reads the column names from the static fields here.
 */
package com.melnefen.kqservicecar.json;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class JsonDbHelper extends SQLiteOpenHelper {

    public static String tableName = "json";

    public static String idColumn = "_id";
    public static String columnName = "name";
    public static String columnShopId = "shop_id";
    public static String columnTime = "time";
    public static String columnContent = "content";

    private static JsonDbHelper instance;

    /**
     * Created on the first call and reused afterwards; later calls ignore their context.
     */
    public static JsonDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new JsonDbHelper(context);
        }
        return instance;
    }

    private JsonDbHelper(Context context) {
        // Version 2; raising it runs onUpgrade.
        super(context, "json_db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every data column is NOT NULL, so an insert missing name, shop_id, time or content
        // fails.
        String statement = "CREATE TABLE IF NOT EXISTS " + tableName + "(" + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                columnName + " TEXT NOT NULL , " +
                columnShopId + " TEXT NOT NULL , " +
                columnTime + " INTEGER NOT NULL , " +
                columnContent + " TEXT NOT NULL);";
        try {
            db.execSQL(statement);
        } catch (SQLException e) {
            Log.e("StatJsonDbHelper", "onCreate " + tableName + "Error" + e.toString());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version upgrade drops the table and recreates it empty, so all stored JSON is lost.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

}
