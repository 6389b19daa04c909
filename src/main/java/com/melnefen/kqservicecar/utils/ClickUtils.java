/*
 * Debounces repeated taps with one process-wide timestamp and key. A call counts as a fast click
 * only when it has the same key as the last accepted call and comes within the interval of it.
 */
package com.melnefen.kqservicecar.utils;

import android.util.Log;

public class ClickUtils {

    private static long lastClickTime;
    private static long intervalMillis = 1000;
    private static int lastKey = -1;


    public static boolean isFastClick() {
        return isFastClickWithin(-1, intervalMillis);
    }


    public static boolean isFastClickWithin(int key, long intervals) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A fast click does not refresh the timestamp. For example, with interval 1000, key 5 is
        // accepted at t=1000, rejected at t=1500 and accepted again at t=2100. A different key is
        // always accepted, and so is the very first call, since lastClickTime starts at 0.
        if (lastKey == key && 0 < lastClickTime && timeD < intervals) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        } else {
            lastClickTime = time;
            lastKey = key;
            return false;
        }
    }

}
