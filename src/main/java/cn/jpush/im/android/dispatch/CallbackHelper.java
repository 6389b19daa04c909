/*
 * Routes the results of asynchronous SDK requests to caller-supplied callbacks, and checks
 * preconditions before an API call proceeds. A result comes in through completeRequest,
 * notifyProgress or postCallback and ends in dispatchCallback. That method either runs the
 * callback at once or hands it to the UI or background executor, as the callback asks.
 * invokeCallback then casts the callback to the interface chosen by a CallbackType code and
 * unpacks the extra objects for it. The validation helpers report each failure through the same
 * dispatch path, and all log output uses the STRINGS table built in the static initializer.
 */
package cn.jpush.im.android.dispatch;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jpush.im.android.SdkContext;
import cn.jpush.im.android.SessionState;
import cn.jpush.im.android.concurrent.ThreadPools;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.DownloadAvatarCallback;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetGroupMembersCallback;
import cn.jpush.im.android.api.callback.GetNoDisurbListCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.callback.IntegerCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.model.GroupInfoImpl;
import cn.jpush.im.android.model.UserInfoImpl;
import cn.jpush.im.android.manager.UserInfoManager;
import cn.jpush.im.android.helpers.SessionHelper;
import cn.jpush.im.api.BasicCallback;

import com.c.a.a.a.t;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Holds only static members; the one piece of shared mutable state is the lazily created instance
 * field at the end of the class.
 */
public final class CallbackHelper {
	
    /**
     * Filled once during class initialization and read-only afterwards; every index used below
     * must lie inside the array built here.
     */
    private static final String[] STRINGS;
    private static final String[] PROGRESS_STRINGS;

    // 编码后的字符串，运行时按位异或解码
    static {
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        STRINGS = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            // Each entry is XOR-decoded with this table's five keys. The progress table below uses
            // a different key set, so its entries must not be decoded with these keys.
            STRINGS[index] = decode(encoded[index], 118, 46, 33, 21, 23);
        }
        String[] progressEncoded = new String[]{"", "", ""};
        PROGRESS_STRINGS = new String[progressEncoded.length];
        for (int index = 0; index < progressEncoded.length; index++) {
            PROGRESS_STRINGS[index] = decode(progressEncoded[index], 67, 86, 115, 62, 121);
        }
    }

    /**
     * Picks the key by position modulo 5, so positions 0, 5, 10 all use key0 and position 7 uses
     * key2. XOR with the same key restores the input, so one routine both encodes and decodes. The
     * result is interned, so equal decoded strings share one instance.
     */
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 5) {
                case 0:
                    key = key0;
                    break;
                case 1:
                    key = key1;
                    break;
                case 2:
                    key = key2;
                    break;
                case 3:
                    key = key3;
                    break;
                default:
                    key = key4;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Codes that invokeCallback switches on. A caller must pass the code matching the callback's
     * real interface, or the cast there fails.
     */
    public static final class CallbackType {
        public static final int TYPE_BASIC_RESULT = 1;
        public static final int TYPE_CREATE_GROUP = 2;
        public static final int TYPE_DOWNLOAD_COMPLETION = 3;
        public static final int TYPE_GROUP_ID_LIST = 4;
        public static final int TYPE_GROUP_INFO = 5;
        public static final int TYPE_GROUP_MEMBERS = 6;
        public static final int TYPE_USER_INFO = 7;
        public static final int TYPE_PROGRESS_UPDATE = 8;
        public static final int TYPE_USER_INFO_LIST = 9;
        public static final int TYPE_DOWNLOAD_AVATAR = 10;
        public static final int TYPE_BLACKLIST = 11;
        public static final int TYPE_IMAGE_CONTENT = 12;
        public static final int TYPE_AVATAR_BITMAP = 13;
        public static final int TYPE_NO_DISTURB_LIST = 14;
        public static final int TYPE_INTEGER = 15;
    }
	
    /**
     * Creates the shared instance on first use. The check and the assignment both run under the
     * class lock, so concurrent first calls still produce just one object.
     */
    public static t getInstance() {
		t retValue = null;
		synchronized (CallbackHelper.class) {
			if (instance == null) {
				instance = new t();
            }
			retValue = instance;
		}
		return retValue;
	}
	
	/**
	 * 分发请求结果，之后移除对应的callback
	 */
	public static void completeRequest(String appKey, String targetId, int callbackId, int responseCode, String responseMsg) {
		// Looks the callback up by the appKey, targetId and callbackId triple, which must match
		// the triple used when it was registered.
		BasicCallback callback = CallbackRegistry.getCallback(appKey, targetId, callbackId);
        // Only schedules the callback, and the anonymous task keeps its own reference to it.
        // Removing the registry entry right after is therefore safe even if the callback has not
        // run yet.
        postCallback(callback, responseCode, responseMsg, CallbackType.TYPE_BASIC_RESULT);
        
        // 移除已经回过结果的callback，并清除缓存的session和callbackId
        CallbackRegistry.remove(appKey, targetId, callbackId);
        // Clears the stored session state for the same triple, so a second result for this
        // callbackId finds nothing to deliver.
        SessionHelper.clear(appKey, targetId, callbackId);
	}
	
    /**
     * 派发进度更新回调
     */
	public static void notifyProgress(String appKey, String targetId, int callbackId, double progress) {
        // A null lookup, such as a progress event after the request was completed and removed, is
        // silently ignored.
        ProgressUpdateCallback callback = CallbackRegistry.getProgressCallback(appKey, targetId, callbackId);
        if(callback != null) {
            // Chosen per callback, so progress can reach UI code without extra thread switching on
            // the caller's side.
            Executor executor=callback.isRunInUIThread()? ThreadPools.uiExecutor:ThreadPools.backgroundExecutor;
            ThreadPools.execute(new Callable<Void>() {
                private Void callNotify() throws Exception {
                    try {
                        // postCallback schedules a second task on an executor chosen the same way.
                        // The callback therefore runs in a later task, not inside this one;
                        // responseCode 0 is passed and the progress value travels as the first
                        // extra object.
                        postCallback(callback, 0, PROGRESS_STRINGS[1], CallbackType.TYPE_PROGRESS_UPDATE, progress);
                    } catch (Throwable e) {
                        // Swallows any Throwable, so a failed progress notification never stops
                        // the calling transfer.
                        Logger.debug(PROGRESS_STRINGS[0], PROGRESS_STRINGS[2], e);
                    }
                    return null;
                }
                @Override
                public Void call() throws Exception {
                    return callNotify();
                }
            }, executor);
        }
	}
	
	/**
	 * 在callback对应的线程池中异步派发回调
	 * @param callbackType 回调类型，具体请看CallbackType
	 */
	public static void postCallback(BasicCallback callback, int responseCode, String responseMsg, int callbackType, Object... objs) {
		// Always asynchronous; use dispatchCallback with true to run the callback on the calling
		// thread.
		dispatchCallback(false, callback, responseCode, responseMsg, callbackType, objs);
	}
	
	/**
	 * 派发回调
	 * @param isAPIAction - 为true时在当前线程直接调用回调，否则提交到callback对应的线程池
	 * @param callback - 回调
	 * @param responseCode - 返回code
	 * @param responseMsg - 返回message
	 * @param callbackType - 回调类型，具体请看CallbackType
	 * @param objs - 回调需要的其他对象
	 */
	public static void dispatchCallback(Boolean isAPIAction, BasicCallback callback, final int responseCode, final String responseMsg, 
			final int callbackType, final Object... objs) {
		if(callback != null) {
			final BasicCallback refCallback = callback;
			// The executor is computed even on the direct path, where it is not used.
			Executor executor=callback.isRunInUIThread()? ThreadPools.uiExecutor:ThreadPools.backgroundExecutor;
        
            if(!isAPIAction) {
            	ThreadPools.execute(new Callable<Void>() {

                    @Override
                    public Void call() throws Exception {
                        invokeCallback(refCallback, responseCode, responseMsg, callbackType, objs);
                        return null;
                    }
                }, executor);
            } else {
            	// Runs on the caller's thread, so a slow callback blocks the API call that
            	// triggered it.
            	invokeCallback(refCallback, responseCode, responseMsg, callbackType, objs);
            }
		} else {
			// A null callback is not an error; the result is just logged and dropped.
			Logger.debug(STRINGS[3], STRINGS[7]);
		}
	}
	
	private static void invokeCallback(BasicCallback callback, int responseCode, String responseMsg, 
			int callbackType, Object... objs) {
		try {
			// Every case tolerates a missing or null first extra object and passes a default
			// instead: null for objects and lists, 0.0 for progress, 0 for a group id, -1 for an
			// integer result.
			switch(callbackType) {
				case CallbackType.TYPE_BASIC_RESULT :
					Logger.debug(STRINGS[3], STRINGS[9] + System.currentTimeMillis());
					((BasicCallback)callback).gotResult(responseCode, responseMsg);
					break;
				case CallbackType.TYPE_GROUP_ID_LIST :
					// The cast is unchecked, so a list with the wrong element type only fails
					// later, inside the callback.
					List<Long> groupIds = (objs != null && objs.length > 0 && objs[0] != null) ? (List<Long>) objs[0] : null;
					((GetGroupIDListCallback)callback).gotResult(responseCode, responseMsg, groupIds);
					break;
				case CallbackType.TYPE_GROUP_INFO :
					GroupInfoImpl groupInfo = (objs != null && objs.length > 0 && objs[0] != null) ? (GroupInfoImpl) objs[0] : null;
					((GetGroupInfoCallback)callback).gotResult(responseCode, responseMsg, groupInfo);
					break;
				case CallbackType.TYPE_GROUP_MEMBERS :
					List<UserInfo> groupMemberInfo = (objs != null && objs.length > 0 && objs[0] != null) ? (List<UserInfo>) objs[0] : null;
					((GetGroupMembersCallback)callback).gotResult(responseCode, responseMsg, groupMemberInfo);
					break;
				case CallbackType.TYPE_USER_INFO :
					UserInfoImpl user = (objs != null && objs.length > 0 && objs[0] != null) ? (UserInfoImpl) objs[0] : null;
					((GetUserInfoCallback)callback).gotResult(responseCode, responseMsg, user);
					break;
				case CallbackType.TYPE_PROGRESS_UPDATE :
					Double value = (objs != null && objs.length > 0 && objs[0] != null) ? (Double) objs[0] : 0.0;
					((ProgressUpdateCallback)callback).onProgressUpdate(value);
					break;
				case CallbackType.TYPE_DOWNLOAD_COMPLETION :
					File file = (objs != null && objs.length > 0 && objs[0] != null) ? (File) objs[0] : null;
					((DownloadCompletionCallback)callback).onComplete(responseCode, responseMsg, file);
					break;
				case CallbackType.TYPE_USER_INFO_LIST:
					List<UserInfo> userInfos = (objs != null && objs.length > 0 && objs[0] != null) ? (List<UserInfo>) objs[0] : null;
					((GetUserInfoListCallback)callback).gotResult(responseCode, responseMsg, userInfos);
					break;
				case CallbackType.TYPE_AVATAR_BITMAP:
					Bitmap bmp = (objs != null && objs.length > 0 && objs[0] != null) ? (Bitmap) objs[0] : null;
					((GetAvatarBitmapCallback)callback).gotResult(responseCode, responseMsg, bmp);
					break;
				case CallbackType.TYPE_DOWNLOAD_AVATAR:
					File avtarFile = (objs != null && objs.length > 0 && objs[0] != null) ? (File) objs[0] : null;
					((DownloadAvatarCallback)callback).gotResult(responseCode, responseMsg, avtarFile);
					break;
				case CallbackType.TYPE_BLACKLIST : 
					List<UserInfo> blackUsers = (objs != null && objs.length > 0 && objs[0] != null) ? (List<UserInfo>) objs[0] : null;
					((GetBlacklistCallback)callback).gotResult(responseCode, responseMsg, blackUsers);
                    break;
				case CallbackType.TYPE_IMAGE_CONTENT :
					ImageContent imageContent = (objs != null && objs.length > 0 && objs[0] != null) ? (ImageContent) objs[0] : null;
					((ImageContent.CreateImageContentCallback)callback).gotResult(responseCode, responseMsg, imageContent);
                    break;
				case CallbackType.TYPE_NO_DISTURB_LIST :
					List<Long> nodisturbGroups = null;
					List<UserInfo> nodisturbUsers = null;
					// Needs at least two extras in a fixed order, users first and then group ids.
					// With only one extra both stay null, so a partial result never reaches the
					// callback.
					if(objs != null && objs.length > 1) {
						nodisturbUsers = objs[0] != null ? (List<UserInfo>)objs[0] : null;
						nodisturbGroups = objs[1] != null ? (List<Long>)objs[1] : null;
					}
					((GetNoDisurbListCallback)callback).gotResult(responseCode, responseMsg, nodisturbUsers, nodisturbGroups);
					break;
				case CallbackType.TYPE_CREATE_GROUP :
					// Casting Object to long unboxes a Long; a boxed Integer here throws
					// ClassCastException, which the catch below logs.
					long groupId = (objs != null && objs.length > 0 && objs[0] != null) ? (long) objs[0] : 0l;
					((CreateGroupCallback)callback).gotResult(responseCode, responseMsg, groupId);
					break;
				case CallbackType.TYPE_INTEGER :
					Integer result = (objs != null && objs.length > 0 && objs[0] != null) ? (Integer) objs[0] : -1;
					((IntegerCallback)callback).gotResult(responseCode, responseMsg, result);
					break;
				default:
					// Unknown codes reach no callback at all, so the caller waits forever unless
					// it has a timeout of its own.
					Logger.warn(STRINGS[3], STRINGS[10]);
                    break;
			}
		} catch (Exception e) {
			Logger.error(STRINGS[3], STRINGS[8] + e.getMessage());
			e.printStackTrace();
		}
	}
    
	/**
	 * Returns an empty list for null input. Otherwise the names follow the order of the list that
	 * UserInfoManager returns, and each entry must really be a UserInfoImpl.
	 */
	public static List<String> getDisplayNames(List<Long> userIds) {
		List<String> retList = new ArrayList<String>();

		if (userIds != null) {
            // Initialization must happen before the lookup below can be used.
            UserInfoManager.ensureInit();
			List<UserInfo> uInfos = UserInfoManager.getUserInfoList(userIds, -1);
			for (UserInfo uInfo : uInfos) {
				retList.add(((UserInfoImpl) uInfo).getDisplayName(true));
			}
		}
		return retList;
	}
	
	/**
	 * 检查用户是否已经登录
	 * @return true：已登录；false：未登录
	 */
	public static boolean checkUserLoggedIn(String methodName) {
		boolean retResult = true;
		long userId = SessionState.getSessionId();
		// A session id of 0 counts as not logged in; any other value, even a negative one, passes.
		if (0 == userId) {
			Logger.error(STRINGS[3], methodName + STRINGS[16]);
			retResult = false;
		}
		
		return retResult;
	}
	
	/**
	 * 检查
	 * 1、sdk是否初始化
	 * 2、用户是否已经登录
	 * 检查不通过时通过callback返回错误
	 */
	public static boolean validateInitialized(String methodName, BasicCallback callback, int callbackType) {
		// The checks run in order and stop at the first failure. Each failure posts its own code
		// asynchronously and returns false, so the caller must return at once and not call the
		// callback again.
		if (!checkInitialized(methodName)) {
			postCallback(callback, 871308, STRINGS[5], callbackType);
			return false;
		}
		
		if (!checkUserLoggedIn(methodName)) {
			postCallback(callback, 871300, STRINGS[4], callbackType);
			return false;
		}
		
		return true;
	}
	
	/**
	 * 检查
	 * 1、sdk是否初始化
	 * 2、SessionState的登录状态
	 * 3、用户是否已经登录
	 * 检查不通过时通过callback返回错误
	 */
	public static boolean validateCall(String methodName, BasicCallback callback, int callbackType) {
		if (!checkInitialized(methodName)) {
			postCallback(callback, 871308, STRINGS[5], callbackType);
			return false;
		}
		
		// Checks the session login flag separately from the session id. An app can be initialized
		// with a nonzero id yet not logged in, and then gets 871310.
		if (!SessionState.isLoggedIn()) {
			postCallback(
					callback,
					871310,
					STRINGS[11],
					callbackType);
			return false;
		}
		
		if (!checkUserLoggedIn(methodName)) {
			postCallback(callback, 871300, STRINGS[4], callbackType);
			return false;
		}
		
		return true;
	}
	
	/**
	 * 检查appContext是否初始化
	 * @return true：初始化了；false：未初始化
	 */
	public static boolean checkInitialized(String methodName) {
		// A null application context is taken to mean the SDK was never initialized.
		if (SdkContext.AppContext == null) {
			Logger.error(STRINGS[3], (methodName + STRINGS[12]));
			return false;
		}
		
		return true;
	}
    
    /**
	 * 检查第一个obj是否为null，若为集合则同时检查其合法性
	 * @param objs 可变参数，至少包含一个元素
	 * @return true：合法；false：不合法
	 */
	public static boolean checkNotNull(String methodName, Object... objs) {
		boolean retValue = true;
		// Loops only over index 0, so any later arguments are never checked. objs must hold at
		// least one element, or the access throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i <= 0; i++) {
			if (objs[i] == null) {
				retValue = false;
				Logger.error(STRINGS[3], (methodName + STRINGS[6]));
                break;
			} else if (objs[i] instanceof Collection) {
				if (!checkCollectionSize(methodName, (Collection<?>) objs[i])) {
					retValue = false;
					break;
				}
			}
		}
		
		return retValue;
	}
    
	/**
	 * 检查str是否为null或者空
	 * @param str 可变参数，但不得为null或者空值
	 * @return true：不为null且不为空；false：为null或空
	 */
	public static boolean checkNotEmpty(String methodName, String... str) {
		boolean retValue = true;
		if (str.length > 0) {
			// Stops at the first null or empty string and logs its index. For ("a", "") the log
			// names index 1 and the method returns false.
			for (int i = 0; i <= str.length - 1; i++) {
				if (TextUtils.isEmpty(str[i])) {
					retValue = false;
					Logger.error(STRINGS[3], (methodName + STRINGS[1] + i + STRINGS[2]));
					break;
				}
			}
		} else {
			// Calling it with no strings at all is treated as a failure, not as a vacuous pass.
			retValue = false;
			Logger.error(STRINGS[3], (methodName + STRINGS[0]));
		}
		return retValue;
	}
    
	/**
	 * 检查collection的合法性
	 * 1、collection是否为空
	 * 2、集合是否过大
	 * @param collections 可变参数，检查第一个集合
	 * @return true：合法；false：不合法
	 */
	private static boolean checkCollectionSize(String methodName, Collection<?>... collections) {
		boolean retValue = true;
		// Checks only the first collection. An empty one fails first; otherwise the size limit
		// applies, so 500 elements pass and 501 fail.
		for (int i = 0; i <= 0; i++) {
			if (collections[i].isEmpty()) {
				retValue = false;
				Logger.error(STRINGS[3], methodName + STRINGS[17]);
				break;
			}if (500 < collections[i].size()) {
				retValue = false;
				Logger.error(STRINGS[3], methodName + STRINGS[18]);
				break;
			}
		}
		return retValue;
	}
    
    /**
     * Synchronized on the class, so concurrent callers get the values of nextId one at a time,
     * each logged with the value it returned.
     */
    public static synchronized long getUserId() {
        long retValue = SessionState.nextId();
        Logger.debug(STRINGS[3], STRINGS[15] + retValue);
        return retValue;
    }
    
    /**
     * 根据上次同步的服务器时间与本地时间估算当前服务器时间
     */
    public static long getServerTime() {
        long serverTime = SessionState.getLastServerTime();
        long localTime = SessionState.getLastLocalTime();
        Logger.debug(STRINGS[3], STRINGS[13] + serverTime + STRINGS[14] + localTime);
        // Adds the local time elapsed since the last sync to the last known server time. With
        // server 1,000,000, local 900,000 and now 950,000, the result is 1,050,000. A change to
        // the device clock shifts the estimate by the same amount.
        return serverTime + (System.currentTimeMillis() - localTime);
    }
    
    /**
     * Guarded by the class lock in getInstance; reading or writing it elsewhere without that lock
     * would bypass the single-instance guarantee.
     */
    private static t instance = null;

}
