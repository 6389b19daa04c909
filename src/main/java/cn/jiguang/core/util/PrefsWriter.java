/*
 * Collects typed key/value pairs in memory and later writes them all to a SharedPreferences
 * through a single editor. The put methods return this so calls can be chained, and putting a key
 * again overwrites the earlier value of the same type. applyTo writes strings, ints, longs, floats
 * and booleans in that order, so a key held under two types ends with the value written later.
 */
package cn.jiguang.core.util;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class PrefsWriter {
    /**
     * One map per value type; HashMap leaves the write order within each type unspecified.
     */
    private final Map<String, String> stringValues = new HashMap();
    private final Map<String, Integer> intValues = new HashMap();
    private final Map<String, Long> longValues = new HashMap();
    private final Map<String, Float> floatValues = new HashMap();
    private final Map<String, Boolean> boolValues = new HashMap();

    public final PrefsWriter putInt(String key, int value) {
        this.intValues.put(key, value);
        return this;
    }

    public final PrefsWriter putLong(String key, long value) {
        this.longValues.put(key, value);
        return this;
    }

    public final PrefsWriter putString(String key, String value) {
        this.stringValues.put(key, value);
        return this;
    }

    /**
     * A null sp does nothing. The collected maps are not cleared, so calling this again writes the
     * same values again.
     */
    public final void applyTo(SharedPreferences sp, boolean sync) {
        if (sp != null) {
            Editor editor = sp.edit();
            Iterator iterator = this.stringValues.entrySet().iterator();

            Entry entry;
            while (iterator.hasNext()) {
                entry = (Entry) iterator.next();
                editor.putString((String) entry.getKey(), (String) entry.getValue());
            }

            iterator = this.intValues.entrySet().iterator();

            while (iterator.hasNext()) {
                entry = (Entry) iterator.next();
                editor.putInt((String) entry.getKey(), (Integer) entry.getValue());
            }

            iterator = this.longValues.entrySet().iterator();

            while (iterator.hasNext()) {
                entry = (Entry) iterator.next();
                editor.putLong((String) entry.getKey(), (Long) entry.getValue());
            }

            iterator = this.floatValues.entrySet().iterator();

            while (iterator.hasNext()) {
                entry = (Entry) iterator.next();
                editor.putFloat((String) entry.getKey(), (Float) entry.getValue());
            }

            iterator = this.boolValues.entrySet().iterator();

            while (iterator.hasNext()) {
                entry = (Entry) iterator.next();
                editor.putBoolean((String) entry.getKey(), (Boolean) entry.getValue());
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, without reporting failure.
            editor.apply();
        }
    }
}
