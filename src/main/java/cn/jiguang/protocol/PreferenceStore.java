/*
 * Reads and writes int, long, String and boolean settings. Each call goes to a remote store when
 * Logger.getInstance().useRemoteStore() is true, and to LocalPreferences with the given Context
 * otherwise. The mode is checked on every call, so consecutive calls can go to different stores.
 * All eight methods handle errors the same way. A RemoteException is logged, and then the write is
 * dropped or the default returned. A NullPointerException, such as one from a remoteStore that is
 * not yet set, is logged and the call is repeated against LocalPreferences.
 */
package cn.jiguang.protocol;

import android.content.Context;
import android.os.RemoteException;

import cn.jiguang.core.RemoteStoreHolder;
import cn.jiguang.core.runtime.Logger;
import cn.jiguang.core.storage.LocalPreferences;
import cn.jiguang.log.JLogger;

public class PreferenceStore {
    /**
     * Log tag at index 0, plus messages for the null and remote failure cases; the static block
     * fills this table.
     */
    private static final String[] stringTable;
    public static void setInt(Context context, String key, int value) {
        try {
            if (Logger.getInstance().useRemoteStore()) {
                // remoteStore is read from a static field at call time; if it is still null, the
                // dereference throws a NullPointerException and the catch below writes locally
                // instead.
                RemoteStoreHolder.remoteStore.put(key, value);
            } else {
                LocalPreferences.put(context, key, value);
            }
        } catch (RemoteException e) {
            // The value is not retried locally after a remote failure, so this write is lost.
            JLogger.warn(stringTable[0], stringTable[2]);
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            // If the NullPointerException came from the local call itself, this repeats the same
            // call, and any exception it throws reaches the caller.
            LocalPreferences.put(context, key, value);
        }

    }

    public static void setLong(Context context, String key, long value) {
        try {
            if (Logger.getInstance().useRemoteStore()) {
                RemoteStoreHolder.remoteStore.put(key, value);
            } else {
                LocalPreferences.put(context, key, value);
            }
        } catch (RemoteException e) {
            JLogger.warn(stringTable[0], stringTable[2]);
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            LocalPreferences.put(context, key, value);
        }

    }

    /**
     * A null value is passed unchanged to whichever store is chosen.
     */
    public static void setString(Context context, String key, String value) {
        try {
            if (Logger.getInstance().useRemoteStore()) {
                RemoteStoreHolder.remoteStore.put(key, value);
            } else {
                LocalPreferences.put(context, key, value);
            }
        } catch (RemoteException e) {
            JLogger.warn(stringTable[0], stringTable[2]);
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            LocalPreferences.put(context, key, value);
        }

    }

    public static void setBoolean(Context context, String key, boolean value) {
        try {
            if (Logger.getInstance().useRemoteStore()) {
                RemoteStoreHolder.remoteStore.put(key, value);
            } else {
                LocalPreferences.put(context, key, value);
            }
        } catch (RemoteException e) {
            JLogger.warn(stringTable[0], stringTable[2]);
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            LocalPreferences.put(context, key, value);
        }

    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            // The ternary picks one store per call and hands defValue to it.
            return Logger.getInstance().useRemoteStore() ? RemoteStoreHolder.remoteStore.get(key, defValue) : LocalPreferences.get(context, key, defValue);
        } catch (RemoteException e) {
            JLogger.warn(stringTable[0], stringTable[2]);
            // A failed remote read yields defValue, not a value saved locally, so local storage is
            // not consulted in this case.
            return defValue;
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            // Falling back here reads the local copy, which may differ from what the remote store
            // held.
            return LocalPreferences.get(context, key, defValue);
        }
    }

    public static long getLong(Context context, String key, long defValue) {
        try {
            return Logger.getInstance().useRemoteStore() ? RemoteStoreHolder.remoteStore.get(key, defValue) : LocalPreferences.get(context, key, defValue);
        } catch (RemoteException e) {
            JLogger.warn(stringTable[0], stringTable[2]);
            return defValue;
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            return LocalPreferences.get(context, key, defValue);
        }
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return Logger.getInstance().useRemoteStore() ? RemoteStoreHolder.remoteStore.get(key, defValue) : LocalPreferences.get(context, key, defValue);
        } catch (RemoteException e) {
            JLogger.warn(stringTable[0], stringTable[2]);
            // defValue may be null, and is then returned as null.
            return defValue;
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            return LocalPreferences.get(context, key, defValue);
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return Logger.getInstance().useRemoteStore() ? RemoteStoreHolder.remoteStore.get(key, defValue) : LocalPreferences.get(context, key, defValue);
        } catch (RemoteException e) {
            JLogger.warn(stringTable[0], stringTable[2]);
            return defValue;
        } catch (NullPointerException e) {
            JLogger.debug(stringTable[0], stringTable[1]);
            return LocalPreferences.get(context, key, defValue);
        }
    }

    // Decodes the obfuscated string constants.
    static {
        String[] encoded = {"", "", ""};
        String[] decoded = new String[encoded.length];
        // Each character is XORed with one of five keys, chosen by its index modulo 5, and the
        // interned results become stringTable.
        for (int item = 0; item < encoded.length; item++) {
            char[] chars = encoded[item].toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 114;
                        break;
                    case 1:
                        key = 127;
                        break;
                    case 2:
                        key = 109;
                        break;
                    case 3:
                        key = 79;
                        break;
                    default:
                        key = 36;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[item] = new String(chars).intern();
        }
        stringTable = decoded;
    }
}
