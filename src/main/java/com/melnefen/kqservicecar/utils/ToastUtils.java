/*
 * Shows short toasts centered on screen using the application context. showTESTtoast is gated by
 * the isTest flag, which is true here.
 */
package com.melnefen.kqservicecar.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melnefen.kqservicecar.app.App;

public class ToastUtils {
    private static TextView tv_toast;
    private static Toast toast;
    private static View inflate;
    private static boolean isTest = true;

    public static void showToast(String str) {
        toast(str);
    }

    public static void showTESTtoast(String str) {
        if (isTest) {
            toast(str);
        }
    }

    private static void toast(String str) {
        if (str == null) {
            str = "";
        }
        // Cancelling the previous toast makes a new message replace the one on screen instead of
        // queuing behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.instance, str, Toast.LENGTH_SHORT);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();


    }
}
