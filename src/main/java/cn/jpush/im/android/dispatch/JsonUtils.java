/*
 * Wraps two shared instances built once at class load: gson from new g().b() and
 * gsonSerializeNulls from new g().a().b(). Each method forwards to exactly one of them. The
 * WithNulls readers, toJsonTree and toJsonWithNulls use gsonSerializeNulls. The plain readers,
 * toJson and both map parsers use gson.
 */
package cn.jpush.im.android.dispatch;

import com.google.gson.c.c.a_2;
import com.google.gson.c.f;
import com.google.gson.c.g;
import com.google.gson.c.l;
import com.google.gson.c.t;

import java.lang.reflect.Type;
import java.util.Map;

public final class JsonUtils {

    private static f gson;
    private static f gsonSerializeNulls;

    static {
        gson =  new g().b();
        gsonSerializeNulls =  new g().a().b();
    }

    public static <T> T fromJsonElement(l e, a_2<T> typeToken) {
        return gson.a(e, typeToken.getType());
    }

    public static <T> T fromJsonString(String e, a_2<T> typeToken) {
        return gson.a(e, typeToken.getType());
    }

    public static <T> T fromJsonElementWithNulls(l e, a_2<T> typeToken) {
        return gsonSerializeNulls.a(e, typeToken.getType());
    }

    public static <T> T fromJsonStringWithNulls(String e, a_2<T> typeToken) {
        return gsonSerializeNulls.a(e, typeToken.getType());
    }

    public static String toJson(Object src) {
        return gson.b(src);
    }

    public static l toJsonTree(Object src) {
        return gsonSerializeNulls.a(src);
    }

    public static String toJsonWithNulls(Object src) {
        return gsonSerializeNulls.b(src);
    }

    public static Map<String, String> parseStringMap(String json) throws t {
        // The empty anonymous subclass keeps the Map<String, String> type arguments in its generic
        // superclass at runtime. A plain class literal would lose them to erasure.
        Type type = new a_2<Map<String, String>>() {
        }.getType();
        return gson.a(json, type);
    }

    public static Map<String, Object> parseObjectMap(String json) throws t {
        Type type = new a_2<Map<String, Object>>() {
        }.getType();
        return gson.a(json, type);
    }

}
