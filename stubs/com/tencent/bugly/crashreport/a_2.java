// Small working stand-in for the Bugly crash-report library (no registry serves it), under the
// obfuscated name the app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/** Crash reporting: a(context) installs a handler that logs uncaught exceptions, then passes them on. */
public class a_2 {
    private static boolean installed;

    public static synchronized void a(Context context) {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("CrashReport", "uncaught exception in " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }
}
