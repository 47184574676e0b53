package cn.cyvobex.android_reminder.json;

import cn.cyvobex.android_reminder.entry.Stuff2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Holds List<Stuff2> so Gson keeps the element type despite erasure.
 */
final class Stuff2ListType extends TypeToken<List<Stuff2>> {

}
