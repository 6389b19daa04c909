/*
 * Encodes bytes as standard Base64 text. All encoding goes through encodeBase64Chars(byte[], int,
 * int), which returns padded output. encodeBase64(String) wraps that output in a String, and the
 * instance method encode strips the trailing '='. The static initializer builds the character
 * table and its reverse lookup.
 */
package com.h.a.a.codec;

public class Base64Encoder {
    private static final char[] alphabet;
    /**
     * Reverse of alphabet, indexed by ASCII code: alphabet characters map to their 6-bit value and
     * every other code below 128 maps to -1.
     */
    private static final byte[] decodeTable;
    private static final String systemProperty;

    /**
     * getBytes uses the platform default charset, so the result for non-ASCII text depends on it;
     * the result keeps '=' padding.
     */
    public static String encodeBase64(String string) {
        return new String(encodeBase64Chars(string.getBytes()));
    }

    /**
     * Base64 without the '=' padding
     */
    public String encode(byte[] input) {
        char[] chars = encodeBase64Chars(input);
        int length = chars.length;
        // Padding sits only at the end, so this trims at most two characters, e.g. "xxx=" becomes
        // "xxx".
        while (length > 0 && chars[length - 1] == '=') {
            length--;
        }
        return new String(chars, 0, length);
    }

    public static char[] encodeBase64Chars(byte[] input) {
        return encodeBase64Chars(input, 0, input.length);
    }

    public static char[] encodeBase64Chars(byte[] input, int offset, int length) {
        // number of output characters that carry data; the rest is '=' padding
        int oDataLen = (length * 4 + 2) / 3;
        int end = length + offset;

        // Output rounds up to whole four-character groups. Length 1 gives oDataLen (4+2)/3 = 2 and
        // four chars ending "=="; length 2 gives 3 data chars and one '='; length 3 gives no
        // padding.
        final char[] output = new char[(length + 2) / 3 * 4];

        int opos = 0;
        while (offset < end) {
            int i0 = input[offset++] & 0xff;
            int i1 = offset < end ? input[offset++] & 0xff : 0;
            int i2 = offset < end ? input[offset++] & 0xff : 0;
            // Missing trailing bytes are read as zero. The 24 bits split into four 6-bit indexes:
            // i0's top six, i0's low two with i1's top four, i1's low four with i2's top two, and
            // i2's low six.
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;
            output[opos++] = alphabet[o0];
            output[opos++] = alphabet[o1];
            // opos counts the characters written so far, so comparing it with oDataLen picks a
            // data character or '='.
            output[opos] = opos < oDataLen ? alphabet[o2] : '=';
            opos++;
            output[opos] = opos < oDataLen ? alphabet[o3] : '=';
            opos++;
        }
        return output;
    }


    static {
        // decode the obfuscated property key; an empty key is skipped
        char[] chars = "".toCharArray();
        int index = 0;
        while (chars.length > index) {
            char key;
            switch (index % 5) {
                case 0:
                    key = 'o';
                    break;
                case 1:
                    key = 0x7F;
                    break;
                case 2:
                    key = 'g';
                    break;
                case 3:
                    key = 'u';
                    break;
                default:
                    key = 'r';
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        systemProperty = chars.length == 0 ? null : System.getProperty(new String(chars).intern());

        // Index order: 0–25 'A'–'Z', 26–51 'a'–'z', 52–61 '0'–'9', 62 '+', 63 '/'.
        alphabet = new char[64];
        int i;
        for (i = 'A'; i <= 'Z'; ++i) alphabet[i - 'A'] = (char) i;
        for (i = 'a'; i <= 'z'; ++i) alphabet[i - 'a' + 26] = (char) i;
        for (i = '0'; i <= '9'; ++i) alphabet[i - '0' + 52] = (char) i;
        alphabet[62] = '+';
        alphabet[63] = '/';
        decodeTable = new byte[128];
        for (i = 0; i < decodeTable.length; ++i)
            decodeTable[i] = -1;
        for (i = 0; i < 64; ++i)
            decodeTable[alphabet[i]] = (byte) i;
    }

    private static final String[] strings;

    static {

        // decode the obfuscated strings; empty ones stay empty
        String[] encoded = new String[]{
                ""
                ,
                ""
        };

        strings = new String[encoded.length];

        for (int n = 0; n < encoded.length; n++) {
            char[] chars = encoded[n].toCharArray();
            int index = 0;
            while (chars.length > index) {
                char key;
                switch (index % 5) {
                    case 0:
                        key = 'o';
                        break;
                    case 1:
                        key = 0x7F;
                        break;
                    case 2:
                        key = 'g';
                        break;
                    case 3:
                        key = 'u';
                        break;
                    default:
                        key = 'r';
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            }
            strings[n] = new String(chars).intern();
        }

    }


}
