/*
 * Keeps small values in one private SharedPreferences file opened by init, and hands out ids from
 * a counter stored in it. Every put and get reads the static prefs field, so init must run first;
 * before that, they throw NullPointerException. Writes use apply, which updates the in-memory
 * values at once and saves to disk later.
 */
package cn.jpush.im.android.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class PreferenceStore {

    private static final String[] strings;

    static {
        strings = new String[]{decode(""), decode("")};
    }

    //按字符位置循环异或还原字符串
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int l;
            switch (i % 5){
                case 0 : l = 124; break;
                case 1 : l = 36; break;
                case 2 : l = 84; break;
                case 3 : l = 92; break;
                default: l = 31; break;
            }
            chars[i] = (char)(chars[i] ^ l);
        }
        return new String(chars).intern();
    }

    private static SharedPreferences prefs;

    public static void init(Context context) {
        // Only the first call opens the file. Later calls, even with another context, keep the
        // existing instance.
        if (prefs == null) {
            prefs = context.getSharedPreferences(
                    strings[1], Context.MODE_PRIVATE);
        }
    }

    protected static void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    protected static void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    protected static void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    protected static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    protected static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    protected static Boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    protected static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * A random even seed in 0..32766 is used only when no counter is stored yet. The method then
     * returns (stored % 32767) + 2 and saves it. For example, a draw of 101 gives 102, so 104 is
     * returned, then 106. A stored 32766 gives 32768, then 3. Being synchronized makes the read
     * and write one step within this process.
     */
    public static synchronized long nextId() {
        Random random = new Random();
        long key = Math.abs(random.nextInt(32767));
        if (key % 2 != 0) {
            key = key + 1;
        }
        key = (getLong(strings[0], key) % 32767);
        key = key + 2;
        putLong(strings[0], key);
        return key;
    }
}
