// Stand-in for TimeSelector (org.feezu.liuli) TextUtil under its obfuscated name: a(str) = isEmpty, written from its callers.
package org.feezu.liuli.timeselector.a;

public class c_2 {
    public static boolean a(String str) {
        return str == null || str.length() == 0;
    }
}
