// Small working stand-in for LeakCanary (no registry serves it), under the obfuscated name the app
// calls.
package com.g.a;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** a(context) is LeakCanary's "is this the heap-analyzer process?": true only in the ":leakcanary" process. */
public class a_2 {

    public static boolean a(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName != null && process.processName.endsWith(":leakcanary");
            }
        }
        return false;
    }
}
