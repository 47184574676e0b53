/*
 * Carries the List<Habit> type so Gson can build typed lists.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.Habit;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class HabitListType extends TypeToken<List<Habit>> {
	
}
