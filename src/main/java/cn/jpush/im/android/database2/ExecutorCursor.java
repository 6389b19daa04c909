/*
 * Decorates a Cursor so that close() is handed to an executor instead of running on the calling
 * thread. Every other Cursor method is forwarded unchanged to the wrapped cursor on the caller's
 * thread. AsyncDatabase wraps its query results with its single database thread, so on older
 * platforms the close lands on the thread that ran the query. Instances are made only through
 * wrap, which returns the source cursor untouched on API 14 and above.
 */
package cn.jpush.im.android.database2;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.im.android.tasks.ThreadPools;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

final class ExecutorCursor implements Cursor {
    /**
     * The wrapped cursor; every forwarded call goes to it.
     */
    private Cursor cursor;
    /**
     * Where close is run; AsyncDatabase passes its singleThreadExecutor.
     */
    private Executor executor;

    private ExecutorCursor(Cursor cursor, Executor executor) {
        this.cursor = cursor;
        this.executor = executor;
    }

    // Below API 14 the cursor is wrapped so that close() runs on the given executor.
    public static Cursor wrap(Cursor sourceCursor, Executor executor) {
        // Example: on SDK 19 sourceCursor itself is returned, while on SDK 10 it is wrapped in an
        // ExecutorCursor.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            return sourceCursor;
        } else {
            return new ExecutorCursor(sourceCursor, executor);
        }
    }

    @Override
    public final void close() {
        // Schedules the close and returns at once, so isClosed can still report false right after
        // this call; the task from fromCallable is not kept.
        ThreadPools.fromCallable(new Callable<Void>() {
            @Override
            public final Void call() throws Exception {
                cursor.close();
                return null;
            }
        }, executor);
    }

    @Override
    public final void copyStringToBuffer(int i, CharArrayBuffer charArrayBuffer) {
        cursor.copyStringToBuffer(i, charArrayBuffer);
    }

    /**
     * Deprecated in Cursor but still forwarded, so the wrapper behaves like the cursor it holds.
     */
    @Deprecated
    @Override
    public final void deactivate() {
        cursor.deactivate();
    }

    @Override
    public final byte[] getBlob(int i) {
        return cursor.getBlob(i);
    }

    @Override
    public final int getColumnCount() {
        return cursor.getColumnCount();
    }

    @Override
    public final int getColumnIndex(String s) {
        return cursor.getColumnIndex(s);
    }

    @Override
    public final int getColumnIndexOrThrow(String s) throws IllegalArgumentException {
        return cursor.getColumnIndexOrThrow(s);
    }

    @Override
    public final String getColumnName(int i) {
        return cursor.getColumnName(i);
    }

    @Override
    public final String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    /**
     * AsyncDatabase calls this on the database thread right after wrapping, so the count is
     * computed there.
     */
    @Override
    public final int getCount() {
        return cursor.getCount();
    }

    @Override
    public final double getDouble(int i) {
        return cursor.getDouble(i);
    }

    @Override
    public final Bundle getExtras() {
        return cursor.getExtras();
    }

    @Override
    public final float getFloat(int i) {
        return cursor.getFloat(i);
    }

    @Override
    public final int getInt(int i) {
        return cursor.getInt(i);
    }

    @Override
    public final long getLong(int i) {
        return cursor.getLong(i);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public final Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    @Override
    public final int getPosition() {
        return cursor.getPosition();
    }

    @Override
    public final short getShort(int i) {
        return cursor.getShort(i);
    }

    @Override
    public final String getString(int i) {
        return cursor.getString(i);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public final int getType(int i) {
        return cursor.getType(i);
    }

    @Override
    public final boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    @Override
    public final boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    @Override
    public final boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    /**
     * Reads the wrapped cursor's state directly, so it shows a close only after the executor has
     * run it.
     */
    @Override
    public final boolean isClosed() {
        return cursor.isClosed();
    }

    @Override
    public final boolean isFirst() {
        return cursor.isFirst();
    }

    @Override
    public final boolean isLast() {
        return cursor.isLast();
    }

    @Override
    public final boolean isNull(int i) {
        return cursor.isNull(i);
    }

    @Override
    public final boolean move(int i) {
        return cursor.move(i);
    }

    @Override
    public final boolean moveToFirst() {
        return cursor.moveToFirst();
    }

    @Override
    public final boolean moveToLast() {
        return cursor.moveToLast();
    }

    /**
     * Moves run on the caller's thread, not on the executor.
     */
    @Override
    public final boolean moveToNext() {
        return cursor.moveToNext();
    }

    @Override
    public final boolean moveToPosition(int i) {
        return cursor.moveToPosition(i);
    }

    @Override
    public final boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    @Override
    public final void registerContentObserver(ContentObserver contentObserver) {
        cursor.registerContentObserver(contentObserver);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.registerDataSetObserver(dataSetObserver);
    }

    @Deprecated
    @Override
    public final boolean requery() {
        return cursor.requery();
    }

    @Override
    public final Bundle respond(Bundle bundle) {
        return cursor.respond(bundle);
    }

    @Override
    public final void setNotificationUri(ContentResolver contentResolver, Uri uri) {
        cursor.setNotificationUri(contentResolver, uri);
    }

    @Override
    public final void unregisterContentObserver(ContentObserver contentObserver) {
        cursor.unregisterContentObserver(contentObserver);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        cursor.unregisterDataSetObserver(dataSetObserver);
    }
}
