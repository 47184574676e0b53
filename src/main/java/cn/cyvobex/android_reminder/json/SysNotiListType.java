/*
 * Carries the List<SysNoti> type so Gson can build typed lists.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.SysNoti;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SysNotiListType extends TypeToken<List<SysNoti>> {

}
