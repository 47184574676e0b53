/*
 * Carries the List<AutoHabitEntry> type so Gson can build typed lists at runtime.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.AutoHabitEntry;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AutoHabitListType extends TypeToken<List<AutoHabitEntry>> {

}
