package com.calsalia.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Instantiates the generic type argument of an object's class, e.g. the presenter P of
 * {@code class XActivity extends LibMvpActivity<P>}.
 */
public final class GenericUtils {

    private GenericUtils() {
    }

    /**
     * Walks up from owner's class to the first parameterised superclass and creates an instance of
     * its type argument at index through the no-arg constructor; null if there is none.
     */
    public static Object getInstance(Object owner, int index) {
        if (owner == null) return null;
        Class<?> clazz = owner.getClass();
        while (clazz != null && clazz != Object.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index >= 0 && index < args.length && args[index] instanceof Class) {
                    try {
                        return ((Class<?>) args[index]).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
