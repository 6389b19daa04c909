/*
 * Continuation that updates or inserts one user, depending on the Boolean the previous task
 * produced. When that Boolean is true it returns the result of UserTable.updateUser. Otherwise it
 * inserts the user and chains PositiveLongCheck, so the result is whether a positive row id came
 * back.
 */
package cn.jpush.im.android.database;

import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.ThreadPools;

final class SaveOrFetchTask implements Continuation {
	final UserInfoImpl user;
	final boolean flag1;
	final boolean flag2;
	final boolean flag3;
	final boolean flag4;

	/**
	 * The flags are fixed to true, false, false, false, the same combination
	 * UserInfoManager.updateUser passes to UserTable.saveUser.
	 */
	SaveOrFetchTask(UserInfoImpl u1) {
		user = u1;
		flag1 = true;
		flag2 = false;
		flag3 = false;
		flag4 = false;
	}

	@Override
	public final Object call(ThreadPools task) throws Exception {
		boolean exist = (Boolean) task.getResult();
		if (exist)
			return UserTable.updateUser(user, flag1, flag2, flag3, flag4);
		else
			return UserTable.insertUser(user).continueWith(new PositiveLongCheck(this));
	}
}
