/*
 * Wraps one SQLiteDatabase from a helper and offers direct calls, which run on the caller's
 * thread, and Async variants that chain work onto a given ThreadPools task. Every Async variant
 * runs its SQL on the shared one-thread singleThreadExecutor, so async work from all instances
 * runs one statement at a time in submission order. Each chain then hands its result on through
 * defaultExecutor. Query variants also pass the cursor through ExecutorCursor.wrap and count it on
 * the database thread. Transactions are driven by beginTransaction, setTransactionSuccessful and
 * endTransaction in that order.
 */
package cn.jpush.im.android.database2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.ExecutorFactory;
import cn.jpush.im.android.tasks.ThreadPools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class AsyncDatabase {
    /**
     * Shared by every instance; its single thread is where all Async SQL runs, which keeps those
     * statements in order without locking.
     */
    public static final ExecutorService singleThreadExecutor = Executors.newFixedThreadPool(1);
    /**
     * Runs the last step of each Async chain, so the returned task is completed from this pool
     * rather than from the database thread.
     */
    public static final ExecutorService defaultExecutor = ExecutorFactory.create();

    private int openFlags = 0;
    /**
     * Package-visible so InsertTask can call insertWithOnConflict on it directly; isOpen,
     * endTransaction, inTransaction and close allow for it being null.
     */
    SQLiteDatabase database;

    private AsyncDatabase() {
    }

    /**
     * The only way to get an instance, since the constructor is private; the helper's get call may
     * create or upgrade the database before returning.
     */
    static AsyncDatabase open(SQLiteOpenHelper dbHelper) {
        AsyncDatabase asyncDatabase = new AsyncDatabase();
        // With openFlags still at its initial 0, 0 & OPEN_READONLY is 0, which is not
        // OPEN_READONLY, so getWritableDatabase is used.
        if ((asyncDatabase.openFlags & SQLiteDatabase.OPEN_READONLY) == SQLiteDatabase.OPEN_READONLY) {
            asyncDatabase.database = dbHelper.getReadableDatabase();
        } else {
            asyncDatabase.database = dbHelper.getWritableDatabase();
        }
        return asyncDatabase;
    }

    /**
     * Runs on the caller's thread; with CONFLICT_IGNORE a row that breaks a constraint is skipped
     * and -1 comes back instead of a row id.
     */
    public final long insert(String table, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public final Cursor rawQuery(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    public final Cursor query(final String table, final String[] columns, final String selection,
                              final String[] selectionArgs, final String orderBy, final String limit) {
        // A null limit selects the overload without one, so the query has no LIMIT clause.
        if (limit != null) {
            return database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
        } else {
            return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
        }
    }

    /**
     * The insert runs through InsertTask on singleThreadExecutor; the identity continuation then
     * hands back that same task from defaultExecutor, so its result or error passes through
     * unchanged.
     */
    public final ThreadPools<Long> insertAsync( ThreadPools<Void> task,
                                                String table, ContentValues values) {
        return task.continueWith(new InsertTask(this, table, values), singleThreadExecutor)
                .continueWithTask(new Continuation<Long, ThreadPools<Long>>() {
                    @Override
                    public ThreadPools<Long> then(ThreadPools<Long> task) throws Exception {
                        return task;
                    }
                }, defaultExecutor);
    }



    public final ThreadPools<Boolean> updateAsync( ThreadPools<Void> task, final String table,
                                                   final ContentValues values,
                                                   final String whereClause, final String[] whereArgs) {
        return task.continueWith(new Continuation<Void, Integer>() {
            @Override
            public Integer then(ThreadPools<Void> task) throws Exception {
                // Returns the number of rows changed, which the next step turns into a boolean.
                return database.update(table, values, whereClause, whereArgs);
            }
        }, AsyncDatabase.singleThreadExecutor).continueWithTask(new Continuation<Integer, ThreadPools<Boolean>>() {
            @Override
            public ThreadPools<Boolean> then(ThreadPools<Integer> task) throws Exception {
                // True only when at least one row changed, e.g. 0 rows gives false and 3 rows
                // gives true.
                return ThreadPools.fromResult(task.getResult() > 0);
            }
        }, AsyncDatabase.defaultExecutor);
    }





    public final ThreadPools<Boolean> deleteAsync( ThreadPools<Void> task, final String table,
                                                   final String whereClause, final String[] whereArgs) {
        return task.continueWith(new Continuation<Void, Integer>() {
            @Override
            public Integer then(ThreadPools<Void> task) throws Exception {
                // Number of deleted rows; as in updateAsync, 0 becomes false in the next step.
                return database.delete(table, whereClause, whereArgs);
            }
        }, AsyncDatabase.singleThreadExecutor).continueWithTask(new Continuation<Integer, ThreadPools<Boolean>>() {
            @Override
            public ThreadPools<Boolean> then(ThreadPools<Integer> task) throws Exception {
                return ThreadPools.fromResult(task.getResult() > 0);
            }
        }, AsyncDatabase.defaultExecutor);
    }





    /**
     * Drops tasks still waiting in both executors' queues without running them; a task already
     * running is not stopped. The casts need both executors to be ThreadPoolExecutor instances.
     */
    public static void clearQueues() {
        ((ThreadPoolExecutor) defaultExecutor).getQueue().clear();
        ((ThreadPoolExecutor) singleThreadExecutor).getQueue().clear();
    }




    /**
     * Selects all columns through a null projection, with no grouping or order. The chain has
     * three steps: query, then wrap and count, then hand back on defaultExecutor.
     */
    public final ThreadPools<Cursor> queryAsync( ThreadPools<Void> task, final String table,
                                                 final String selection,
                                                 final String[] selectionArgs) {
        return task.continueWith(new Continuation<Void, Cursor>() {
            @Override
            public Cursor then(ThreadPools<Void> task) throws Exception {
                return database.query(table, null, selection, selectionArgs, null, null, null);
            }
        }, AsyncDatabase.singleThreadExecutor)
                .continueWith(new Continuation<Cursor, Cursor>() {
                    @Override
                    public Cursor then(ThreadPools<Cursor> task) throws Exception {
                        // getCount makes an SQLiteCursor run the query and fill its first window
                        // here, on the database thread, instead of on whatever thread first reads
                        // the cursor.
                        Cursor cursor = ExecutorCursor.wrap(task.getResult(), AsyncDatabase.singleThreadExecutor);
                        cursor.getCount();
                        return cursor;
                    }
                }, AsyncDatabase.singleThreadExecutor).continueWithTask(new Continuation<Cursor, ThreadPools<Cursor>>() {
                    @Override
                    public ThreadPools<Cursor> then(ThreadPools<Cursor> task) throws Exception {
                        return task;
                    }
                }, defaultExecutor);
    }





    /**
     * Same three-step chain as queryAsync, but with caller-written SQL whose ? placeholders are
     * bound from selectionArgs.
     */
    public final ThreadPools<Cursor> rawQueryAsync( ThreadPools<Void> task, final String sql,
                                                    final String[] selectionArgs) {
        return task.continueWith(new Continuation<Void, Cursor>() {
            @Override
            public Cursor then(ThreadPools<Void> task) throws Exception {
                return database.rawQuery(sql, selectionArgs);
            }
        }, AsyncDatabase.singleThreadExecutor)
                .continueWith(new Continuation<Cursor, Cursor>() {
                    @Override
                    public Cursor then(ThreadPools<Cursor> task) throws Exception {
                        Cursor cursor = ExecutorCursor.wrap(task.getResult(), AsyncDatabase.singleThreadExecutor);
                        cursor.getCount();
                        return cursor;
                    }
                }, AsyncDatabase.singleThreadExecutor).continueWithTask(new Continuation<Cursor, ThreadPools<Cursor>>() {
                    @Override
                    public ThreadPools<Cursor> then(ThreadPools<Cursor> task) throws Exception {
                        return task;
                    }
                }, defaultExecutor);
    }




    /**
     * Runs on the caller's thread and does not go through the single-thread queue, so it is not
     * ordered against pending Async work.
     */
    public final void execSql(String sql) {
        database.execSQL(sql);
    }

    public final boolean isOpen() {
        return database != null && database.isOpen();
    }

    /**
     * Synchronous form of updateAsync, with the same count > 0 rule; deleteRows below mirrors
     * deleteAsync the same way.
     */
    public final boolean updateRows(String table, ContentValues contentValues, String selection,
                                    String[] selectionArgs) {
        return database.update(table, contentValues, selection, selectionArgs) > 0;
    }

    public final boolean deleteRows(String table, String selection, String[] selectionArgs) {
        return database.delete(table, selection, selectionArgs) > 0;
    }

    /**
     * Must be paired with endTransaction; changes commit only if setTransactionSuccessful was
     * called before that, otherwise they are rolled back.
     */
    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }


    /**
     * Skipped when database is null, unlike beginTransaction and setTransactionSuccessful.
     */
    public final void endTransaction() {
        if (database != null) {
            database.endTransaction();
        }
    }

    public final boolean inTransaction() {
        return database != null && database.inTransaction();
    }

    public final void close() {
        if (database != null) {
            database.close();
        }
    }
}
