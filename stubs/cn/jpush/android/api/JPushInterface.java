// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Push service entry point: the device's registration id (made once, kept in the app's
 * preferences, never null) and whether push is switched on.
 */
public class JPushInterface {
    /** Bundle key of a push notification's custom JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_standin";
    private static boolean debugMode;
    private static boolean initialized;
    private static String registrationId;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        getRegistrationID(context);
    }

    public static synchronized String getRegistrationID(Context context) {
        if (registrationId == null) {
            SharedPreferences prefs = context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            registrationId = prefs == null ? null : prefs.getString("registration_id", null);
            if (registrationId == null) {
                byte[] bytes = new byte[9];
                new SecureRandom().nextBytes(bytes);
                StringBuilder id = new StringBuilder();
                for (byte b : bytes) {
                    id.append(String.format("%02x", b));
                }
                registrationId = id.toString();
                if (prefs != null) {
                    prefs.edit().putString("registration_id", registrationId).apply();
                }
            }
        }
        return registrationId;
    }

    public static void stopPush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("stopped", false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("stopped", false);
    }
}
