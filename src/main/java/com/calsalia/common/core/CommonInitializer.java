package com.calsalia.common.core;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Initialises the common module: the utilcode helpers (LogUtils, ToastUtils, AppUtils) need the
 * Application before their first use.
 */
public final class CommonInitializer {

    private CommonInitializer() {
    }

    public static void init(Application app) {
        Utils.init(app);
    }
}
