/*
 * Continuation that takes the Cursor produced by the previous task and turns it into a user
 * through UserTable.readUser.
 */
package cn.jpush.im.android.database;

import android.database.Cursor;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.ThreadPools;

final class CursorUserMapper implements Continuation {
	@Override
	public final Object call(ThreadPools task) throws Exception {
		Cursor cursor = (Cursor) task.getResult();

		return UserTable.readUser(cursor);
	}
}
