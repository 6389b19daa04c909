// Small working stand-in for the hjq ToastUtils library (no registry serves it).
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/** Shows short toasts through the application given to init. */
public final class ToastUtils {
    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) was not called");
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
