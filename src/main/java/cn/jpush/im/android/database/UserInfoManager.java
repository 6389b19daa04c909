/*
 * Keeps an in-memory cache of users, keyed by user id, in front of the UserTable database code.
 * Reads check the cache first and fall back to UserTable, storing any user found. Single-field
 * setters write to the database first and then patch the cached object if there is one, so cached
 * users stay in step without a reload. Bulk clears update the matching rows through DbOperator and
 * reset the flag on every cached user. The static block creates the cache map and the string table
 * once; clearCache empties the map without touching the database.
 */
package cn.jpush.im.android.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.database2.AsyncDatabase;
import cn.jpush.im.android.dispatch.CallbackHelper;
import cn.jpush.im.android.dispatch.UserKeyUtils;
import cn.jpush.im.android.tasks.ThreadPools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserInfoManager {
	// Orders users by the position of their id in the requested id list
	public static final class UserIdComparator implements Comparator {
		private List<Long> userIds;

		public UserIdComparator(List<Long> u1) {
			userIds = u1;
		}

		@Override
		public final int compare(Object o1, Object o2) {
			UserInfo u1 = (UserInfo) o1;
			UserInfo u2 = (UserInfo) o2;
			int i1;
			int i2;
			// indexOf returns -1 for an id that is not in the list, so such users sort before all
			// listed ones. With ids [7, 3, 9], user 9 (index 2) sorts after user 3 (index 1). Each
			// comparison scans the list, so sorting n users costs about n log n linear scans.
			i1 = userIds.indexOf(Long.valueOf(u1.getUserID()));
			i2 = userIds.indexOf(Long.valueOf(u2.getUserID()));
			if (i1 > i2) {
				return 1;
			}
			if (i1 < i2) {
				return -1;
			}
			return 0;
		}
	}

	/**
	 * Created lazily by getInstance; the class has no instance fields, so the object carries no
	 * state.
	 */
	private static UserInfoManager instance;
	private static final String[] strings;
	/**
	 * A ConcurrentHashMap assigned in the last step of the static block; it rejects null values,
	 * which is why cacheUser checks for null first.
	 */
	private static Map<Long, UserInfoImpl> userCache;

	static {
		// Decodes the string table
		String[] strs = new String[8];
		String s0 = "";
		int state = -1;
		int index = 0;
		decode: while (true) {
			char[] buf = s0.toCharArray();
			int length = buf.length;
			int pos;
			int pending;
			if (length <= 1) {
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
						char c = buf[pos];
						int key;
						switch (keyIndex % 5) {
						case 0:
							key = 89;
							break;
						case 1:
							key = 15;
							break;
						case 2:
							key = 39;
							break;
						case 3:
							key = 29;
							break;
						default:
							key = 126;
							break;
						}
						buf[pos] = (char) (c ^ key);
						keyIndex++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = keyIndex;
					pending = 0;
					continue;
				}
				if (length <= pos) {
					String decoded = new String(buf).intern();
					switch (state) {
					case 0:
						strs[index] = decoded;
						s0 = "";
						index = 2;
						state = 1;
						break;

					case 1:
						strs[index] = decoded;
						s0 = "";
						state = 2;
						index = 3;
						break;

					case 2:
						strs[index] = decoded;
						s0 = "";
						state = 3;
						index = 4;
						break;

					case 3:
						strs[index] = decoded;
						s0 = "";
						state = 4;
						index = 5;
						break;

					case 4:
						strs[index] = decoded;
						s0 = "";
						index = 6;
						state = 5;
						break;

					case 5:
						strs[index] = decoded;
						index = 7;
						s0 = "";
						state = 6;
						break;

					case 6:
						strs[index] = decoded;
						strings = strs;
						userCache = new ConcurrentHashMap<Long, UserInfoImpl>();
						break decode;

					default:
						strs[index] = decoded;
						s0 = "";
						state = 0;
						index = 1;
						break;
					}
					break;
				}
				pending = 1;
			}
		}
	}

	private UserInfoManager() {
	}

	/**
	 * Delegates to UserTable.queryUserId with the given database and name and returns its result
	 * unchanged; nothing is cached here.
	 */
	public static long insertUser(SQLiteDatabase db, String userName) {
		return UserTable.queryUserId(db, userName);
	}

	/**
	 * Read-through lookup: on a cache miss it queries UserTable and caches the user only when one
	 * is found, so an unknown id is queried again on every call.
	 */
	public static UserInfoImpl getUser(long userId) {
		UserInfoImpl user = getCachedUser(userId);
		if (user == null) {
			user = UserTable.queryUserById(userId);
			if (user != null) {
				cacheUser(user);
			}
		}
		return user;
	}

	public static UserInfoImpl getUserByName(String username, String appKey) {
		// The name and app key are first reduced to a numeric id; the lookup then follows the same
		// cache-then-table path as getUser.
		long userId = UserKeyUtils.toUserId(username, appKey);
		UserInfoImpl user2 = getCachedUser(userId);
		if (user2 == null) {
			user2 = UserTable.queryUserById(userId);
			if (user2 != null) {
				cacheUser(user2);
			}
		}
		return user2;
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized UserInfoManager getInstance() {
		if (instance == null) {
			instance = new UserInfoManager();
		}
		return instance;
	}

	public static java.util.List<UserInfo> getUsers(java.util.List<Long> uids,
			int ss) {
		// A null id list returns null rather than an empty list.
		if (uids != null) {
			ArrayList<UserInfo> users1 = new ArrayList<UserInfo>();
			ArrayList<Long> users2 = new ArrayList<Long>();
			Iterator<Long> it = uids.iterator();
			List<UserInfo> test = null;
			// Splits the ids into users already cached and ids that still need a database read.
			while (it.hasNext()) {
				long uid = it.next();
				UserInfoImpl user = getCachedUser(uid);
				if (user == null) {
					users2.add(uid);
				} else {
					users1.add(user);
				}
			}
			// Only the missing ids go to UserTable, together with ss; the rows returned are cached
			// before they are merged in.
			List<UserInfoImpl> users2_1 = UserTable.getUsersByIds(users2, ss);
			if (users2_1 != null) {
				cacheUsers(users2_1);
				users1.addAll(users2_1);
			}

			UserIdComparator c = new UserIdComparator(uids);
			// The merged list holds cache hits first and table rows after, so it is sorted again
			// into the caller's id order.
			Collections.sort(users1, c);
			// Trims to the first ss users when ss is in 0..size. For example, 5 users found with
			// ss 2 keeps the first two, while a negative ss or one above the count keeps all.
			// subList returns a view backed by users1.
			if (ss >= 0 && ss <= users1.size()) {
				test = users1.subList(0, ss);
			} else {
				test = users1;
			}
			return test;
		}
		return null;

	}

	/**
	 * Like the other single-field setters, this writes the row first, then updates the cached
	 * object if there is one, and returns true whatever the table write did.
	 */
	public static boolean setGender(long userId, UserInfo.Gender gender) {
		UserTable.setGender(userId, gender);
		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.setGender(gender);
		return true;
	}

	public static boolean setNickname(long userId, String nickname) {
		UserTable.setNickname(userId, nickname);
		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.setNickname(nickname);
		return true;
	}

	public static boolean setBlacklist(long userId, boolean blacklist) {
		UserTable.setBlacklist(userId, blacklist);
		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.setBlacklist(blacklist ? 1 : 0);
		return true;
	}

	/**
	 * Null input returns false. Otherwise it writes through updateUserInfo and merges the new
	 * values into any cached copy, with all three update flags false.
	 */
	public static boolean saveUser(UserInfoImpl user) {
		if (user != null) {
			UserTable.updateUserInfo(user);
			UserInfoImpl cached = getCachedUser(user.getUserID());
			if (cached != null) {
				cached.updateFrom(user, false, false, false);
			}
			return true;
		}
		return false;
	}

	/**
	 * A null list returns false; each user replaces any cached entry with the same id.
	 */
	private static boolean cacheUsers(java.util.List<UserInfoImpl> users) {
		if (users != null) {
			Iterator<UserInfoImpl> it = users.iterator();
			while (it.hasNext()) {
				UserInfoImpl user= it.next();
				userCache.put(user.getUserID(), user);
			}
			return true;
		}
		return false;
	}

	/**
	 * b2 to b5 go to the batch task in that order; only b3, b4 and b5 are used for the cache merge
	 * below.
	 */
	public static boolean saveUsers(java.util.List<UserInfoImpl> users,
			boolean b2, boolean b3, boolean b4, boolean b5) {
		if (users != null) {
			BatchSaveTask task = new BatchSaveTask(users, b2, b3, b4, b5);
			// The batch is submitted only when the initialization check passes, and the call does
			// not wait. Cached copies are therefore updated before the database writes finish.
			// When the check fails, nothing is written to the database, but the cache is still
			// updated.
			if (!CallbackHelper.checkInitialized(strings[7])) {
				ThreadPools.forResult(null);
			} else {
				ThreadPools.call(new DbTaskCallable(task),
						AsyncDatabase.defaultExecutor);
			}

			Iterator<UserInfoImpl> it = users.iterator();
			while (it.hasNext()) {
				UserInfoImpl user1 = it.next();
				UserInfoImpl user = getCachedUser(user1.getUserID());
				if (user != null) {
					user.updateFrom(user1, b3, b4, b5);
				}
			}

			return true;
		}
		return false;
	}

	/**
	 * Reads straight from UserTable and does not use the cache, as do getUserFlag and
	 * getUserState.
	 */
	public static int getStatus(long userId) {
		return (UserTable.getBlacklist(userId));

	}

	public static long getUserId(String username, String appKey) {
		return UserTable.getUserIdByName(username, appKey);
	}

	public static java.util.List<UserInfo> getAllUsers() {
		return UserTable.getAllUsers();
	}

	public static boolean setNotename(long userId, String notename) {
		UserTable.setNoteName(userId, notename);

		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.setNotename(notename);
		return true;
	}

	public static boolean setNoDisturb(long userId, boolean noDisturb) {
		UserTable.setNoDisturb(userId, noDisturb);

		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.updateNoDisturb(noDisturb ? 1 : 0);
		return true;
	}

	/**
	 * Saves synchronously and touches the cache only when UserTable.saveUser reports success, so a
	 * failed write leaves the cached values unchanged.
	 */
	public static boolean updateUser(UserInfoImpl user) {
		boolean status = false;
		if (user != null) {
			status = UserTable.saveUser(user, true, false, false, false);
			if (status) {
				UserInfoImpl cached = getCachedUser(user.getUserID());
				if (cached != null) {
					cached.updateFrom(user, false, false, false);
				}
			}
		}
		return status;
	}

	public static int getUserFlag(long userId) {
		return UserTable.getNoDisturb(userId);
	}

	public static boolean setStarred(long userId, boolean starred) {
		UserTable.setFriendFlag(userId, starred ? 1 : 0);
		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.updateStarred(starred);
		return true;
	}

	public static boolean setNoteText(long userId, String noteText) {
		UserTable.setNoteText(userId, noteText);
		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.setNoteText(noteText);
		return true;
	}

	private static boolean cacheUser(UserInfoImpl user) {
		if (user != null) {
			userCache.put(Long.valueOf(user.getUserID()), user);
			return true;
		}
		return false;
	}

	public static int getUserState(long userId) {
		return UserTable.getFriendFlag(userId);
	}

	/**
	 * Sets one column to 0 on the rows matched by a fixed where clause with no arguments, then
	 * clears the blacklist value on every cached user. Users that are not cached get the value
	 * from the table on their next load.
	 */
	public static boolean clearBlacklist() {
		ContentValues localContentValues = new ContentValues();
		localContentValues.put(strings[6], Integer.valueOf(0));
		DbOperator.update(strings[1], localContentValues, strings[5], null);

		Iterator<UserInfoImpl> it = userCache.values().iterator();
		while (it.hasNext()) {
			UserInfoImpl user = it.next();
			if (user != null)
				user.setBlacklist(0);
		}
		return true;
	}

	public static boolean setSignature(long userId, String signature) {
		UserTable.setSignature(userId, signature);
		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.setSignature(signature);
		return true;
	}

	/**
	 * Same pattern as clearBlacklist, with a different column and where clause, resetting the
	 * no-disturb value on cached users.
	 */
	public static boolean clearNoDisturb() {
		ContentValues values = new ContentValues();
		values.put(strings[0], Integer.valueOf(0));
		DbOperator.update(strings[1], values, strings[2], null);

		Iterator<UserInfoImpl> it = userCache.values().iterator();
		while (it.hasNext()) {
			UserInfoImpl user = it.next();
			if (user != null)
				user.updateNoDisturb(0);
		}
		return true;
	}

	/**
	 * Same pattern again, clearing the starred state both in the table and on every cached user.
	 */
	public static boolean clearStarred() {
		ContentValues values = new ContentValues();
		values.put(strings[3], Integer.valueOf(0));
		DbOperator.update(strings[1], values, strings[4], null);

		Iterator<UserInfoImpl> it = userCache.values().iterator();
		while (it.hasNext()) {
			UserInfoImpl user = it.next();
			if (user != null)
				user.updateStarred(false);
		}
		return true;
	}

	/**
	 * The table write goes through UserTable.setAvatarPath, while the cache update uses
	 * updateExtra.
	 */
	public static boolean setExtra(long userId, String extra) {
		UserTable.setAvatarPath(userId, extra);

		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.updateExtra(extra);
		return true;
	}

	public static String[] getUserTags(long userId) {
		return UserTable.getUserNameAndAppKeyById(userId);
	}

	/**
	 * Returns null on a miss and never touches the database.
	 */
	private static UserInfoImpl getCachedUser(long userId) {
		return userCache.get(Long.valueOf(userId));
	}

	/**
	 * Empties only the memory cache, so later reads load users from UserTable again.
	 */
	public static void clearCache() {
		userCache.clear();
	}

	public static boolean setRegion(long userId, String region) {
		UserTable.setRegion(userId, region);

		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.setRegion(region);
		return true;
	}

	/**
	 * Stores the value through UserTable.setAvatar and mirrors it into the cached user with
	 * updateAddress.
	 */
	public static boolean setAddress(long userId, String address) {
		UserTable.setAvatar(userId, address);
		UserInfoImpl user = getCachedUser(userId);
		if (user != null)
			user.updateAddress(address);
		return true;
	}
}
