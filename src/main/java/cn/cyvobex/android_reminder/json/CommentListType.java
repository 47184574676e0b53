/*
 * Carries the List<CommentEntry> type so Gson can build typed lists at runtime.
 */
package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.CommentEntry;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class CommentListType extends TypeToken<List<CommentEntry>> {

}
