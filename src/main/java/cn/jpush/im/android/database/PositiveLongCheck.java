/*
 * Continuation that turns the Long row id from an insert into a Boolean success flag, true only
 * when the id is greater than zero.
 */
package cn.jpush.im.android.database;

import cn.jpush.im.android.tasks.Continuation;
import cn.jpush.im.android.tasks.ThreadPools;

final class PositiveLongCheck implements Continuation {
	final SaveOrFetchTask outer;

	PositiveLongCheck(SaveOrFetchTask outer) {
		this.outer = outer;
	}

	@Override
	public final Object call(ThreadPools task) throws Exception {
		Long id = (Long) task.getResult();
		return id > 0L;
	}

}
