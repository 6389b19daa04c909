/*
 * Keeps the logged-in user's data from a LoginBean in the local _user table and reads it back.
 * saveOrUpdate first calls loadId to find an existing row. If it finds one it updates that row,
 * otherwise it inserts, so repeated saves rewrite the same row instead of piling up new ones.
 * select rebuilds a LoginBean from the stored row by column position, parsing the stored asign
 * text with the shared Gson instance. clear deletes every row, after which the next save inserts
 * again. All database access goes through the UserDB helper passed to the constructor.
 */
package com.melnefen.kqservicecar.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.LoginBean;
import com.melnefen.kqservicecar.beans.UserBean;

/**
 * 数据库操作帮助类
 */

public class UserDBHelper {

    /**
     * Opens the database on each call; no method here keeps a database reference between calls.
     */
    private UserDB helper;

    public UserDBHelper(UserDB helper) {
        this.helper=helper;
    }

    /**
     * 保存或者更新用户信息
     */
    public boolean saveOrUpdate(LoginBean bean){
        // Reports false in two cases: when bean or its resultData is null, or when the write
        // touched nothing. update returns the count of changed rows, which is 0 if the stored id
        // no longer matches, and insert returns -1 on error. The single check id<=0 covers both.
        boolean isSuccess=true;
        long id=-1;
        if (bean!=null&&bean.resultData!=null) {

            SQLiteDatabase db=helper.getWritableDatabase();

            ContentValues values=new ContentValues();
            // Null means the table is empty and the insert branch runs. Otherwise, with a row
            // whose _id is 3, ID is "3" and the update targets _id=3.
            String ID=loadId();
            if (ID!=null) {
                values.put(UserDB.CREATETIME, bean.resultData.createTime);
                values.put(UserDB.LOGINNAME, bean.resultData.loginName);
                values.put(UserDB.SERVICENUM, bean.resultData.serviceNum);
                values.put(UserDB.NEWNUM, bean.resultData.newNum);
                values.put(UserDB.RATINGNUM, bean.resultData.ratingNum);
                values.put(UserDB.RATING, bean.resultData.rating);
                values.put(UserDB.RATINGSHOPSEQ, bean.resultData.ratingShopSeq);
                values.put(UserDB.RATINGPLATFORMSEQ, bean.resultData.ratingPlatformSeq);
                values.put(UserDB.RATINGMONTHS, bean.resultData.ratingMonths);
                values.put(UserDB.RATINGATTITUDE, bean.resultData.ratingAttitude);
                values.put(UserDB.RATINGATTITUDESHOPSEQ, bean.resultData.ratingAttitudeShopSeq);
                values.put(UserDB.RATINGATTIUDEPLATFORMSEQ, bean.resultData.ratingAttitudePlatformSeq);
                values.put(UserDB.RATINGATTITUDEMONTHS, bean.resultData.ratingAttitudeMonths);
                values.put(UserDB.RATINGPROFESSION, bean.resultData.ratingProfession);
                values.put(UserDB.RATINGPROFESSIONSHOPSEQ, bean.resultData.ratingProfessionShopSeq);
                values.put(UserDB.RATINGPROFESSIONPLATFORMSEQ, bean.resultData.ratingProfessionPlatformSeq);
                values.put(UserDB.RATINGPROFESSIONMONTHS, bean.resultData.ratingProfessionMonths);
                values.put(UserDB.ANSERTOTAL, bean.resultData.answerTotal);
                values.put(UserDB.ANSERNUM, bean.resultData.answerNum);
                values.put(UserDB.NUANSERNUM, bean.resultData.nuAnswerNum);
                values.put(UserDB.NOANSERNUM, bean.resultData.noAnswerNum);
                values.put(UserDB.OKANSERNUM, bean.resultData.okAnswerNum);
                values.put(UserDB.OFFDAY, bean.resultData.offday);
                values.put(UserDB.STATUS, bean.resultData.status);
                values.put(UserDB.AVATAR, bean.resultData.avatar);
                values.put(UserDB.TYPE, bean.resultData.type);
                values.put(UserDB.SHOPID_, bean.resultData.shopId);
                values.put(UserDB.SHOPNAME, bean.resultData.shopName);
                values.put(UserDB.INTEGRAL, bean.resultData.integral);
                values.put(UserDB.INTEGRALNUM, bean.resultData.integralNum);
                values.put(UserDB.JPUSHID, bean.resultData.jpushId);
                values.put(UserDB.REALNAME, bean.resultData.realname);
                values.put(UserDB.ROLEID, bean.resultData.roleId);
                // The text stored here is what select hands to Gson as AsignBean JSON, so the two
                // must keep the same format.
                values.put(UserDB.ASIGN, bean.resultData.getAuthAsignStr());
                
                // The id is bound to the ? placeholder instead of being pasted into the where
                // clause.
                String[] where={ID};
                id=db.update(UserDB.TABLE_NAME, values, UserDB.ID+"=?", where);
            }else {
                // The same column set as the update branch, but _id is left out so that
                // AUTOINCREMENT assigns it.
                values.put(UserDB.CREATETIME, bean.resultData.createTime);
                values.put(UserDB.LOGINNAME, bean.resultData.loginName);
                values.put(UserDB.SERVICENUM, bean.resultData.serviceNum);
                values.put(UserDB.NEWNUM, bean.resultData.newNum);
                values.put(UserDB.RATINGNUM, bean.resultData.ratingNum);
                values.put(UserDB.RATING, bean.resultData.rating);
                values.put(UserDB.RATINGSHOPSEQ, bean.resultData.ratingShopSeq);
                values.put(UserDB.RATINGPLATFORMSEQ, bean.resultData.ratingPlatformSeq);
                values.put(UserDB.RATINGMONTHS, bean.resultData.ratingMonths);
                values.put(UserDB.RATINGATTITUDE, bean.resultData.ratingAttitude);
                values.put(UserDB.RATINGATTITUDESHOPSEQ, bean.resultData.ratingAttitudeShopSeq);
                values.put(UserDB.RATINGATTIUDEPLATFORMSEQ, bean.resultData.ratingAttitudePlatformSeq);
                values.put(UserDB.RATINGATTITUDEMONTHS, bean.resultData.ratingAttitudeMonths);
                values.put(UserDB.RATINGPROFESSION, bean.resultData.ratingProfession);
                values.put(UserDB.RATINGPROFESSIONSHOPSEQ, bean.resultData.ratingProfessionShopSeq);
                values.put(UserDB.RATINGPROFESSIONPLATFORMSEQ, bean.resultData.ratingProfessionPlatformSeq);
                values.put(UserDB.RATINGPROFESSIONMONTHS, bean.resultData.ratingProfessionMonths);
                values.put(UserDB.ANSERTOTAL, bean.resultData.answerTotal);
                values.put(UserDB.ANSERNUM, bean.resultData.answerNum);
                values.put(UserDB.NUANSERNUM, bean.resultData.nuAnswerNum);
                values.put(UserDB.NOANSERNUM, bean.resultData.noAnswerNum);
                values.put(UserDB.OKANSERNUM, bean.resultData.okAnswerNum);
                values.put(UserDB.OFFDAY, bean.resultData.offday);
                values.put(UserDB.STATUS, bean.resultData.status);
                values.put(UserDB.AVATAR, bean.resultData.avatar);
                values.put(UserDB.TYPE, bean.resultData.type);
                values.put(UserDB.SHOPID_, bean.resultData.shopId);
                values.put(UserDB.SHOPNAME, bean.resultData.shopName);
                values.put(UserDB.INTEGRAL, bean.resultData.integral);
                values.put(UserDB.INTEGRALNUM, bean.resultData.integralNum);
                values.put(UserDB.JPUSHID, bean.resultData.jpushId);
                values.put(UserDB.REALNAME, bean.resultData.realname);
                values.put(UserDB.ROLEID, bean.resultData.roleId);
                values.put(UserDB.ASIGN, bean.resultData.getAuthAsignStr());
                
                // On success, insert returns the new row id, which is always at least 1, so the
                // id<=0 check only fires on failure.
                id=db.insert(UserDB.TABLE_NAME, null, values);
            }

            // Closes the database before the result check; a later call reopens it through the
            // helper.
            db.close();
            if (id<=0) {
                isSuccess=false;
            }
        }else {
            isSuccess=false;
        }

        return isSuccess;
    }

    /**
     * Reads all columns of every row, and column 0 is _id because onCreate declares it first. The
     * loop runs to the end, so if several rows exist, the last row's id is returned. An empty
     * table returns null. The database is not closed here; saveOrUpdate closes it afterwards.
     */
    private String loadId(){
        String ID=null;
        SQLiteDatabase db=helper.getReadableDatabase();
        Cursor cursor=db.query(UserDB.TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ID=cursor.getString(0);
        }
        cursor.close();
        return ID;
    }

    /**
     * 查询用户
     */
    public LoginBean select(){
        LoginBean bean=null;
        SQLiteDatabase db=helper.getReadableDatabase();
        // A null projection returns every column in the order onCreate declares them. The fixed
        // indices below depend on that order.
        Cursor cursor=db.query(UserDB.TABLE_NAME, null, null,null,null,null, null);

        // Each row builds a new bean, so with several rows only the last one survives. With no
        // rows the method returns null, and callers must handle that.
        while(cursor.moveToNext()){
            bean=new LoginBean();
            UserBean dataBean=new UserBean();
            UserBean.AsignBean asignBean=new UserBean.AsignBean();
            // The integer key is turned into text, so 3 becomes "3", the same form loadId passes
            // to update.
            dataBean.id=cursor.getInt(0)+"";
            dataBean.createTime=cursor.getString(1);
            dataBean.loginName=cursor.getString(2);  
            dataBean.serviceNum=cursor.getString(3);  
            dataBean.newNum=cursor.getString(4);  
            dataBean.ratingNum=cursor.getString(5);  
            dataBean.rating =cursor.getString(6);    
            dataBean.ratingShopSeq=cursor.getString(7);  

            dataBean.ratingPlatformSeq=cursor.getString(8);  
            dataBean.ratingMonths=cursor.getString(9);   
            dataBean.ratingAttitude=cursor.getString(10); 
            dataBean.ratingAttitudeShopSeq=cursor.getString(11);
            dataBean.ratingAttitudePlatformSeq=cursor.getString(12);
            dataBean.ratingAttitudeMonths =cursor.getString(13);
            dataBean.ratingProfession=cursor.getString(14);
            dataBean.ratingProfessionShopSeq=cursor.getString(15);

            dataBean.ratingProfessionPlatformSeq=cursor.getString(16);
            dataBean.ratingProfessionMonths=cursor.getString(17);
            dataBean.answerTotal=cursor.getString(18);
            dataBean.answerNum =cursor.getString(19);
            dataBean.nuAnswerNum=cursor.getString(20);
            dataBean.noAnswerNum =cursor.getString(21);
            dataBean.okAnswerNum=cursor.getString(22);
            dataBean.offday=cursor.getString(23);

            dataBean.status=cursor.getString(24);
            dataBean.avatar=cursor.getString(25);
            dataBean.type=cursor.getString(26);
            dataBean.shopId=cursor.getString(27);
            dataBean.shopName=cursor.getString(28);
            dataBean.integral=cursor.getString(29);
            dataBean.integralNum=cursor.getString(30);
            dataBean.jpushId=cursor.getString(31);

            dataBean.realname=cursor.getString(32);
            dataBean.roleId=cursor.getString(33);
            // Column 34 is _asign. Gson returns null when the stored value is null, which leaves
            // dataBean.asign null.
            asignBean=HttpManager.gson.fromJson(cursor.getString(34), UserBean.AsignBean.class);
            dataBean.asign=asignBean;
            bean.resultData=dataBean;
        }
        cursor.close();
        db.close();
        return bean;
    }

    /**
     * 清空用户表
     */
    public void clear(){
        SQLiteDatabase db=helper.getReadableDatabase();
        // A null where clause deletes every row. AUTOINCREMENT keeps its counter, so the next
        // insert gets an _id higher than any deleted one.
        db.delete(UserDB.TABLE_NAME, null, null);
    }
}
