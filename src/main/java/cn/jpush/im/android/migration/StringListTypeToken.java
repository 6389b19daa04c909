/*
 * Lets Gson keep the List<String> type when parsing JSON arrays.
 */
package cn.jpush.im.android.migration;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeToken extends TypeToken<List<String>> {
}
