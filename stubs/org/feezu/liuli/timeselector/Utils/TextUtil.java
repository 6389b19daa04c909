// Stand-in for TimeSelector (org.feezu.liuli) TextUtil, written from its callers.
package org.feezu.liuli.timeselector.Utils;

public class TextUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
