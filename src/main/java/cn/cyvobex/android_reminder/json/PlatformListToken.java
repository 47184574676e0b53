/*
 * Captures the generic type ArrayList<String> so Gson can deserialize the saved platform list in
 * SettingsStore.
 */
package cn.cyvobex.android_reminder.json;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class PlatformListToken extends TypeToken<ArrayList<String>> {
}
