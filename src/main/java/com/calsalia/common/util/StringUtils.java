/*
 * Treats null, empty text and "null" in any letter case as empty.
 */
package com.calsalia.common.util;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || str.equalsIgnoreCase("null") || str.isEmpty() || str.equals("");
    }
}
