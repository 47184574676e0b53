/*
 * Carries the List<AutoStuffEntry> type so Gson can build typed lists at runtime.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.AutoStuffEntry;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AutoStuffListType extends TypeToken<List<AutoStuffEntry>> {

}
