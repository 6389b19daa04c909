// Small working stand-in for the JPush/JMessage chat/push service (the real SDK cannot be had),
// under the obfuscated name the app calls (com.h.a.a.codec.SignUtil).
package cn.jpush.im.android.dispatch;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** a(bytes): the MD5 digest of the bytes as upper-case hex. */
public class p {

    public static String a(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
