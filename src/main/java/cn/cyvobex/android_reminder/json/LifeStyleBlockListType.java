/*
 * Carries the List<LifeStyle> type so Gson can build typed lists at runtime.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.LifeStyle;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class LifeStyleBlockListType extends TypeToken<List<LifeStyle>> {

}
