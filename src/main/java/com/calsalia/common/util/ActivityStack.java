/*
 * Process-wide registry of live activities keyed by class name plus hash code. push adds an
 * activity on creation and remove drops it on destruction, while currentKey tracks the most
 * recently pushed activity.
 */
package com.calsalia.common.util;

import android.app.Activity;
import android.support.v4.util.ArrayMap;

/**
 * 使用双重检查锁的单例
 * 管理activty
 */
public final class ActivityStack {
    //volatile可见性，禁止指令重排
    private volatile static ActivityStack instance;

    private ArrayMap<String,Activity> activities;

    /**
     * Cleared only when the activity it names is removed; it never falls back to an earlier
     * activity.
     */
    private String currentKey;

    private ActivityStack() {
        activities = new ArrayMap<>();
    }

    //同步锁
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    //向ArrayMap放值
    public void push(Activity activity) {
        // Pushing the same activity again overwrites its entry.
        currentKey = keyOf(activity);
        activities.put(keyOf(activity), activity);
    }

    //从ArrayMap中移除值
    public void remove(Activity activity) {
        activities.remove(keyOf(activity));
        if (keyOf(activity).equals(currentKey)) {
            currentKey = null;
        }
    }

    //以类名加hashCode作为key
    private static String keyOf(Object o) {
        return o.getClass().getName() + Integer.toHexString(o.hashCode());
    }
}
