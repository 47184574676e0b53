/*
 * Stand-in for ShareSDK's PlatformDb: the signed-in account of one platform (token, user id,
 * nickname, icon), kept in the app's SharedPreferences so that it outlives a restart.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {
    private final Platform platform;

    PlatformDb(Platform platform) {
        this.platform = platform;
    }

    private SharedPreferences prefs() {
        return platform.context.getSharedPreferences("sharesdk_" + platform.getName(), Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs().getString(key, null);
    }

    void put(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public String getToken() {
        return get("token");
    }

    public String getUserId() {
        return get("userId");
    }

    public void removeAccount() {
        prefs().edit().clear().commit();
    }
}
