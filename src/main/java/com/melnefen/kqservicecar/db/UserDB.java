/*
 * Defines and creates the SQLite schema for a local user table: one autoincrement integer key
 * followed by text columns, all declared varchar(20). The column-name constants are public so that
 * UserDBHelper can build its ContentValues and queries from them. The order of columns in the
 * create statement is what fixes the cursor positions that UserDBHelper.select reads by index, so
 * the two classes must change together. The database file and table come into being the first time
 * the helper opens a database, not when this object is constructed.
 */
package com.melnefen.kqservicecar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库创建帮助类
 */

public class UserDB extends SQLiteOpenHelper {

    // 数据库名称
    private static final String DATABASE_NAME = "user.db";
    // 数据库版本
    private static final int DATABASE_VERSION = 1;
    //表名
    public static final String TABLE_NAME = "_user";

    //字段名

    public static final String ID = "_id";
    /**
     * Each constant is both the column name used in create, insert and update and, through its
     * place in onCreate, a fixed cursor index. _createTime is index 1, and the count runs on up to
     * _asign at index 34.
     */
    public static final String CREATETIME = "_createTime";
    public static final String LOGINNAME = "_loginName";
    public static final String SERVICENUM = "_serviceNum";
    public static final String NEWNUM = "_newNum";
    public static final String RATINGNUM = "_ratingNum";
    public static final String RATING = "_rating";
    public static final String RATINGSHOPSEQ = "_ratingShopSeq";
    public static final String RATINGPLATFORMSEQ = "_ratingPlatformSeq";
    public static final String RATINGMONTHS = "_ratingMonths";
    public static final String RATINGATTITUDE = "_ratingAttitude";
    public static final String RATINGATTITUDESHOPSEQ = "_ratingAttitudeShopSeq";
    public static final String RATINGATTIUDEPLATFORMSEQ = "_ratingAttitudePlatformSeq";
    public static final String RATINGATTITUDEMONTHS = "_ratingAttitudeMonths";
    public static final String RATINGPROFESSION = "_ratingProfession";
    public static final String RATINGPROFESSIONSHOPSEQ = "_ratingProfessionShopSeq";
    public static final String RATINGPROFESSIONPLATFORMSEQ = "_ratingProfessionPlatformSeq";
    public static final String RATINGPROFESSIONMONTHS = "_ratingProfessionMonths";
    public static final String ANSERTOTAL = "_answerTotal";
    public static final String ANSERNUM = "_answerNum";
    public static final String NUANSERNUM = "_nuAnswerNum";
    public static final String NOANSERNUM = "_noAnswerNum";
    public static final String OKANSERNUM = "_okAnswerNum";
    public static final String OFFDAY = "_offday";
    public static final String STATUS = "_status";
    public static final String AVATAR = "_avatar";
    public static final String TYPE = "_type";
    public static final String SHOPID_ = "_shopId";
    public static final String SHOPNAME = "_shopName";
    public static final String INTEGRAL = "_integral";
    public static final String INTEGRALNUM = "_integralNum";
    public static final String JPUSHID = "_jpushId";
    public static final String REALNAME="_realname";
    public static final String ROLEID = "_roleId";
    public static final String ASIGN = "_asign";

    /**
     * These five columns come after _asign in the table. Because of that, the positions 0 to 34
     * that select reads are not shifted by them.
     */
    public static final String TEMP1 = "_temp1";
    public static final String TEMP2 = "_temp2";
    public static final String TEMP3 = "_temp3";
    public static final String TEMP4 = "_temp4";
    public static final String TEMP5 = "_temp5";

    /**
     * Null selects the default cursor factory. Nothing is opened here; user.db is created, and
     * onCreate runs, on the first getReadableDatabase or getWritableDatabase call.
     */
    public UserDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce the varchar(20) length, so longer strings are stored whole. Only
        // the integer _id has a real constraint. Adding a column anywhere but the end of this list
        // moves the indices select depends on.
        String sql = "create table " + TABLE_NAME + "("
                + ID + " integer primary key autoincrement,"
                + CREATETIME + "  varchar(20),"
                + LOGINNAME + " varchar(20),"
                + SERVICENUM + " varchar(20),"
                + NEWNUM + " varchar(20),"
                + RATINGNUM + " varchar(20),"
                + RATING + " varchar(20),"
                + RATINGSHOPSEQ + " varchar(20),"
                + RATINGPLATFORMSEQ + " varchar(20),"
                + RATINGMONTHS+ "  varchar(20),"
                + RATINGATTITUDE + " varchar(20),"
                + RATINGATTITUDESHOPSEQ + " varchar(20),"
                + RATINGATTIUDEPLATFORMSEQ + " varchar(20),"
                + RATINGATTITUDEMONTHS + " varchar(20),"
                + RATINGPROFESSION + " varchar(20) ,"
                + RATINGPROFESSIONSHOPSEQ + " varchar(20),"
                + RATINGPROFESSIONPLATFORMSEQ + " varchar(20),"
                + RATINGPROFESSIONMONTHS + " varchar(20),"
                + ANSERTOTAL + " varchar(20),"
                + ANSERNUM + " varchar(20),"
                + NUANSERNUM + " varchar(20),"
                + NOANSERNUM + " varchar(20),"
                + OKANSERNUM + " varchar(20),"
                + OFFDAY + " varchar(20),"
                + STATUS + " varchar(20),"
                + AVATAR + " varchar(20),"
                + TYPE + " varchar(20),"
                + SHOPID_ + " varchar(20),"
                + SHOPNAME + " varchar(20),"
                + INTEGRAL + " varchar(20),"
                + INTEGRALNUM + " varchar(20),"
                + JPUSHID + " varchar(20),"
                + REALNAME + " varchar(20),"
                + ROLEID + " varchar(20),"
                + ASIGN + " varchar(20),"
                + TEMP1 + " varchar(20),"
                + TEMP2 + " varchar(20),"
                + TEMP3 + " varchar(20),"
                + TEMP4 + " varchar(20),"
                + TEMP5 + " varchar(20)"
                + ")";

        // execSQL runs this single statement and returns no rows; onCreate runs only once, for a
        // file that has no schema version yet.
        db.execSQL(sql);
    }

    /**
     * Runs only when a stored database has a lower version than DATABASE_VERSION. While that
     * constant stays 1, databases made by this class never reach this method.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("ALTER TABLE person ADD COLUMN other STRING");
    }
}
