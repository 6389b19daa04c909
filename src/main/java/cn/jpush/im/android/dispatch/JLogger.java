/*
 * Extends cn.jiguang.b.a_2 and overrides getCommonTag to return one tag string. The tag is built
 * once at class load by XORing each character with a key chosen by its index modulo 5, then
 * interned.
 */
package cn.jpush.im.android.dispatch;

public final class JLogger extends cn.jiguang.b.a_2 {

    private static final String commonTag;
    static {
        //按字符位置循环异或还原字符串
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int l;
            switch (i % 5){
                case 0 : l = 83; break;
                case 1 : l = 30; break;
                case 2 : l = 115; break;
                case 3 : l = 125; break;
                default: l = 17; break;
            }
            chars[i] = (char)(chars[i] ^ l);
        }
        commonTag = new String(chars).intern();
    }

    @Override
    public final String getCommonTag() {
        return commonTag;
    }
}
