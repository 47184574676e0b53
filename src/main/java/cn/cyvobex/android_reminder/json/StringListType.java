/*
 * Carries the ArrayList<String> type so Gson can build typed lists.
 */
package cn.cyvobex.android_reminder.json;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class StringListType extends TypeToken<ArrayList<String>> {

}
