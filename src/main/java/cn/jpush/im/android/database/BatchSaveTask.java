/*
 * Runs as a DbOperator.Task that writes a list of users to the database one at a time through
 * UserTable.saveUser, passing the same four flags for every user. UserInfoManager.saveUsers builds
 * it and submits it, wrapped in a DbTaskCallable, on the asynchronous database executor. The
 * static block fills a three-entry string table once at class load, and execute uses those entries
 * only as arguments to the debug logging before and after the loop.
 */
package cn.jpush.im.android.database;

import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.dispatch.Log2;
import cn.jpush.im.android.tasks.ThreadPools;

import java.util.Iterator;
import java.util.List;

final class BatchSaveTask implements DbOperator.Task {
	private static final String[] strings;

	static {
		// Decodes the string table
		String[] strs = new String[3];
		String s = "";
		int tag = -1;
		int idx = 0;
		decode: while (true) {
			char[] str = s.toCharArray();
			int len = str.length;
			int pos;
			int pending;
			if (len <= 1) {
				pos = 0;
				pending = 1;
			} else {
				pos = 0;
				pending = 0;
			}
			while (true) {
				if (pending != 0) {
					int keyIndex = pos;
					while (true) {
						char c2 = str[pos];
						int c;
						switch (keyIndex % 5) {
						case 0:
							c = 113;
							break;
						case 1:
							c = 92;
							break;
						case 2:
							c = 83;
							break;
						case 3:
							c = 17;
							break;
						default:
							c = 82;
							break;
						}
						str[pos] = (char) (c2 ^ c);
						keyIndex++;
						if (len != 0) {
							break;
						}
						pos = len;
					}
					pos = keyIndex;
					pending = 0;
					continue;
				}
				if (len <= pos) {
					String tmp = new String(str).intern();
					switch (tag) {
					case 0:
						strs[idx] = tmp;
						idx = 2;
						s = "";
						tag = 1;
						break;

					case 1:
						strs[idx] = tmp;
						strings = strs;
						break decode;

					default:
						strs[idx] = tmp;
						s = "";
						tag = 0;
						idx = 1;
						break;
					}
					break;
				}
				pending = 1;
			}
		}
	}

	/**
	 * Each element is cast to UserInfoImpl in execute, so an element of another type throws
	 * ClassCastException partway through, after the earlier users are already saved.
	 */
	final List list;
	final boolean flag1;
	final boolean flag2;
	final boolean flag3;
	final boolean flag4;

	/**
	 * The four booleans are stored in order and passed unchanged to UserTable.saveUser for every
	 * user.
	 */
	BatchSaveTask(List l, boolean flag, boolean b, boolean b2, boolean b3) {
		list = l;
		flag1 = flag;
		flag2 = b;
		flag3 = b2;
		flag4 = b3;
	}

	@Override
	public final ThreadPools<Void> execute() {
		Log2.debug(strings[2], strings[0]);
		Iterator iterator = list.iterator();

		do {
			if (!iterator.hasNext())
				break;
			UserInfoImpl user = (UserInfoImpl) iterator.next();
			UserTable.saveUser(user, flag1, flag2, flag3, flag4);
		} while (true);
		Log2.debug(strings[2], strings[1]);
		return null;
	}
}
