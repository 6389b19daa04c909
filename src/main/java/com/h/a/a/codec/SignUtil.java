/*
 * Static helpers that count the fixed-size chunks of a file, encode a map as Base64 JSON, and
 * derive a signature string from sorted parameters plus a key.
 */
package com.h.a.a.codec;

import cn.jpush.im.android.dispatch.p;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class SignUtil {
    private static final String errorMessage;

    static {
        // decode the obfuscated message; the loop body runs at least once
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            char key;
            switch (index % 5) {
                case 0:
                    key = 0x27;
                    break;
                case 1:
                    key = 'b';
                    break;
                case 2:
                    key = 'd';
                    break;
                case 3:
                    key = 0x19;
                    break;
                default:
                    key = '>';
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (chars.length > index);
        errorMessage = new String(chars).intern();
    }

    /**
     * 计算chunk的数量, chunksize 最小100KB
     */
    public static int countChunks(File file, int chunkSize) throws Exception {

        if (chunkSize < 100 * 1024) {

            throw new Exception(errorMessage);


        }

        // Ceiling division: a 256000-byte file with 102400-byte chunks gives 2 full chunks plus a
        // 51200-byte remainder, so 3. An empty file gives 0.
        int surplus = (int) (file.length() % chunkSize);

        int chunks = (int) (file.length() / chunkSize);

        if (surplus != 0) {

            chunks++;
        }

        return chunks;

    }

    /**
     * map 转 jsonString ->base64
     */
    public static String toEncodedJson(Map<String, Object> map) throws Exception {

        JSONObject jsonObject = new JSONObject(map);

        // The JSON text is converted with the platform default charset and Base64-encoded with its
        // '=' padding kept.
        String param = Base64Encoder.encodeBase64(jsonObject.toString());

        return param;
    }




    /**
     * 请求数据签名
     */
    public static String signParams(Map<String, Object> map, String key) {

        Object[] objects = map.keySet().toArray();

        // Sorting puts keys in natural order, so the same map yields the same string whatever its
        // iteration order; the keys must be mutually comparable.
        Arrays.sort(objects);

        StringBuffer sb = new StringBuffer("");

        for (Object o : objects) {

            // Pairs are joined with no separators, and a null value appends "null". For example,
            // {b=2, a=1} with key "k" produces "a1b2k", which is passed to p.a and lowercased.
            sb.append(o).append(map.get(o));
        }

        String sign = sb.append(key).toString();

        String hash = p.a(sign.getBytes());

        return hash.toLowerCase();


    }





}
