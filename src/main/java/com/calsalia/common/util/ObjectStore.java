package com.calsalia.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps one Serializable object per class, serialised to a file in the app's files dir
 * (named after the class). Callers keep what they read in their own fields.
 */
public final class ObjectStore {

    private ObjectStore() {
    }

    private static File fileOf(Context context, Class<?> clazz) {
        return new File(context.getFilesDir(), "store_" + clazz.getName());
    }

    public static synchronized <T> T getObject(Context context, Class<T> clazz) {
        return readObject(context, clazz);
    }

    public static synchronized <T> T readObject(Context context, Class<T> clazz) {
        File file = fileOf(context, clazz);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            Object object = in.readObject();
            return clazz.isInstance(object) ? clazz.cast(object) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static synchronized boolean saveObject(Context context, Serializable object) {
        if (object == null) return false;
        File file = fileOf(context, object.getClass());
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static synchronized boolean removeObject(Context context, Class<?> clazz) {
        File file = fileOf(context, clazz);
        return !file.exists() || file.delete();
    }
}
