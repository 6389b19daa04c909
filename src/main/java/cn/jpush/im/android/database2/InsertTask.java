/*
 * Continuation that inserts one row with CONFLICT_IGNORE into the database held by an
 * AsyncDatabase and returns the new row id or -1; insertAsync runs it on the single database
 * thread.
 */
package cn.jpush.im.android.database2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.ThreadPools;

final class InsertTask implements Continuation<Void, Long> {
    final AsyncDatabase asyncDatabase;
    /**
     * Passed as the table argument of insertWithOnConflict.
     */
    final String sql;
    final ContentValues values;
    final int conflictAlgorithm;

    InsertTask(AsyncDatabase asyncDatabase, String sql, ContentValues values) {
        this.asyncDatabase = asyncDatabase;
        this.sql = sql;
        this.values = values;
        this.conflictAlgorithm = SQLiteDatabase.CONFLICT_IGNORE;
    }

    @Override
    public final Long then(ThreadPools<Void> task) throws Exception {
        long id = asyncDatabase.database.insertWithOnConflict(
                this.sql, null, this.values, this.conflictAlgorithm);
        return id;
    }
}
