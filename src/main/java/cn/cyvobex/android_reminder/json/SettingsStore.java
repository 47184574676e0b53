/*
 * Keeps the app's small persisted settings in several SharedPreferences files. The settings file
 * holds the push switch and the new-notification flag, image_config holds pubId, and the share
 * file holds the list of platforms chosen for sharing. Each getter opens its file from the
 * application instance on every call, and every write commits synchronously.
 */
package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class SettingsStore {
    public static void savePubId(String pubId) {
        // A null or empty id is ignored, so the earlier pubId stays.
        if (!TextUtils.isEmpty(pubId)) {
            getImagePrefs().edit().putString("pubId", pubId).commit();
        }
    }

    public static void savePlatforms(ArrayList<String> platforms) {
        if (platforms != null && platforms.size() > 0) {
            // The list is stored as a Gson JSON array under the platforms key.
            String platformStr = new Gson().toJson(platforms);
            getSharePrefs().edit().putString("platforms", platformStr).commit();
        } else {
            // A null or empty list clears the whole share preferences file, not just the platforms
            // key.
            getSharePrefs().edit().clear().commit();
        }
    }

    public static void setNewNotification(boolean newNoti) {
        getSettingPrefs().edit().putBoolean("new_noti", newNoti).commit();
    }

    public static boolean isPushSwitchOn() {
        // Push defaults to on when it was never set.
        return getSettingPrefs().getBoolean("push_switch", true);
    }

    public static SharedPreferences getSettingPrefs() {
        return DuoCApp.getInstance().getSharedPreferences(Constants.SETTING_CONFIG, Context.MODE_PRIVATE);
    }

    public static boolean isNewNotification() {
        // The new-notification flag defaults to false when never set.
        return getSettingPrefs().getBoolean("new_noti", false);
    }

    public static SharedPreferences getImagePrefs() {
        return DuoCApp.getInstance().getSharedPreferences("image_config", Context.MODE_PRIVATE);
    }

    public static String getPubId() {
        // Returns an empty string, not null, when no pubId is saved.
        return getImagePrefs().getString("pubId", "");
    }

    public static SharedPreferences getRealizePrefs() {
        return DuoCApp.getInstance().getSharedPreferences("realize_config", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored, but an empty list when names are stored and none of
     * their ShareSDK platforms is still valid. The saved order is kept.
     */
    public static ArrayList<String> getSavedPlatforms() {
        String platformStr = getSharePrefs().getString("platforms", null);
        if (!TextUtils.isEmpty(platformStr)) {
            ArrayList<String> list = new Gson().fromJson(platformStr, new PlatformListToken().getType());
            ArrayList<String> platforms = new ArrayList<String>();
            for (int i = 0; i < list.size(); i++) {
                Platform platform = ShareSDK.getPlatform(DuoCApp.getInstance(), list.get(i));
                if (platform.isValid()) {
                    platforms.add(list.get(i));
                }
            }
            return platforms;
        }
        return null;
    }

    private static SharedPreferences getSharePrefs() {
        return DuoCApp.getInstance().getSharedPreferences(Constants.SHARE_CONFIG, Context.MODE_PRIVATE);
    }
}
