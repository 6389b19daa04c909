/*
 * Keeps the logged-in user as a process-wide singleton saved through ObjectStore, plus shop info
 * and shop config held only in memory. init2 must run first; it creates the instance once and
 * reloads the stored user on every call. getUser reloads lazily and falls back to an empty
 * UserBean, so the getters built on it return empty values instead of failing. saveUser and
 * clearUser write through to the store, and logoutAndWait polls the store until the removal shows
 * before running its callback.
 */
package com.melnefen.kqservicecar.net;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.melnefen.kqservicecar.beans.RoleBean;
import com.melnefen.kqservicecar.beans.ShopConfigBean;
import com.melnefen.kqservicecar.beans.ShopInfoBean;
import com.melnefen.kqservicecar.beans.UserBean;
import com.calsalia.common.util.ObjectStore;

public final class AccountHelper {
    private static final String TAG = "a";

    private static ShopInfoBean shopInfo;
    private static ShopConfigBean shopConfig;

    @SuppressLint("StaticFieldLeak")
    private static AccountHelper instance;

    private Application application;
    private UserBean user;

    private AccountHelper(Application application) {
        this.application = application;
    }

    public static void init2(Application application) {
        LogUtils.d(TAG, "init:");
        if (instance == null) {
            instance = new AccountHelper(application);
        } else {
            LogUtils.d(TAG, "init reload:" + instance.user);
        }
        instance.user = ObjectStore.getObject(instance.application, UserBean.class);
        LogUtils.d(TAG, "init:" + (instance.user == null ? "no" : instance.user.id));
    }

    /**
     * Both the user id and the sign must be non-empty, so the empty UserBean that getUser falls
     * back to counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getAuthAsign());
    }

    public static String getAuthAsign() {
        String authAsignStr = getUser().getAuthAsignStr();
        return authAsignStr == null ? "" : authAsignStr;
    }

    public static String getAsign() {
        String authAsignStr = getUser().getAuthAsignStr();
        return authAsignStr == null ? "" : authAsignStr;
    }

    /**
     * Prefers authn over auth; an empty string in either is skipped, so a role with both empty
     * yields null.
     */
    public static String getRoleAuth() {
        RoleBean role = getUser().role;
        if (role == null) return null;
        if (!TextUtils.isEmpty(role.authn)) return role.authn;
        if (!TextUtils.isEmpty(role.auth)) return role.auth;
        return null;
    }

    public static String getUserId() {
        return getUser().id;
    }

    /**
     * 获取当前登陆的用户信息
     *
     * @return UserBean
     */
    public static synchronized UserBean getUser() {
        // Without init2 a throwaway UserBean is returned on each call, so anything set on it is
        // lost.
        if (instance == null) {
            LogUtils.e("AccountHelper instances is null, you need call init() method.");
            return new UserBean();
        }
        if (instance.user == null) {
            instance.user = ObjectStore.getObject(instance.application, UserBean.class);
        }
        // The empty bean is kept on the instance, so later calls return this same object instead
        // of reading the store again.
        if (instance.user == null) {
            instance.user = new UserBean();
        }
        return instance.user;
    }

    public static boolean saveUser(UserBean newUser) {
        if (newUser == null) return false;
        instance.user = newUser;
        return ObjectStore.saveObject(instance.application, newUser);
    }

    private static void clearUser() {
        instance.user = null;
        ObjectStore.removeObject(instance.application, UserBean.class);
    }

    /**
     * Makes up to 11 save attempts, the first plus ten more with a 100 ms sleep before each, so
     * the calling thread can block for about one second.
     */
    public static boolean saveUserWithRetry(UserBean newUser) {
        int retry = 10;
        boolean success;
        while (true) {
            success = saveUser(newUser);
            if (success) return success;
            if (retry-- <= 0) break;
            SystemClock.sleep(100);
        }
        return success;
    }

    /**
     * The callback runs through the view's message queue, only after a read of the store, repeated
     * every 200 ms, finds no user or an empty id.
     */
    public static void logoutAndWait(final View view, final Runnable callback) {
        clearUser();
        // Poll until the stored user is really gone, then run the callback
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Drops any other queued copy of this runnable, so only one poll is pending at a
                // time.
                view.removeCallbacks(this);
                UserBean bean = ObjectStore.readObject(instance.application, UserBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.id)) {
                    view.postDelayed(this, 200);
                } else {
                    onLogoutFinished(instance.application);
                    callback.run();
                }
            }
        }, 200);
    }

    private static void onLogoutFinished(Application app) {
    }

    public static ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public static void setShopInfo(ShopInfoBean shopInfo) {
        AccountHelper.shopInfo = shopInfo;
    }

    public static ShopConfigBean getShopConfig() {
        return shopConfig;
    }

    public static void setShopConfig(ShopConfigBean shopConfig) {
        AccountHelper.shopConfig = shopConfig;
    }
}
