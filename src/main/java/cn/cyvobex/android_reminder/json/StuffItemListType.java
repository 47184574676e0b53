package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.StuffItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Holds List<StuffItem> so Gson keeps the element type despite erasure.
 */
final class StuffItemListType extends TypeToken<List<StuffItem>> {

}
