/*
 * Carries the List<ClassifyInfo> type so Gson can build typed lists at runtime.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.ClassifyInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ClassifyInfoListType extends TypeToken<List<ClassifyInfo>> {

}
