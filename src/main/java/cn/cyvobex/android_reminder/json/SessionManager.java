/*
 * Ties login state to the rest of the app. It checks whether the saved login is still valid, sends
 * the user to the login screen when it is not, and on logout clears all stored session data. Every
 * check goes through LoginHelper.isLoggedIn. Logout clears ShareSDK accounts, preferences, caches
 * and local database tables in one pass.
 */
package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.JsonCacheHelper;
import cn.cyvobex.android_reminder.database.NotificationCache;
import cn.cyvobex.android_reminder.database.TaskDatabase;
import cn.cyvobex.android_reminder.ui.login.LoginActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public final class SessionManager {
    public static boolean isSessionValid() {
        DuoCApp app = DuoCApp.getInstance();
        // The application instance serves as the context, so this works where no activity is at
        // hand.
        return LoginHelper.isLoggedIn(app);
    }

    /**
     * When not logged in, this shows a toast, starts LoginActivity with isLaunch false and reLogin
     * true, and returns false, so callers should stop their action on false.
     */
    public static boolean ensureLoggedIn(Context context) {
        if (!LoginHelper.isLoggedIn(context)) {
            ToastUtil.showToastRes(R.string.login_invalid_retry);
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isLaunch", false);
            intent.putExtra("reLogin", true);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public static void logout() {
        DuoCApp.debugEnabled = false;
        DuoCApp.loginData = null;
        // 注销授权
        String loginChannel = LoginHelper.getLoginType();
        if (!TextUtils.isEmpty(loginChannel) && !loginChannel.equals(Constants.DUOC_LOGIN)) {
            Platform plat = ShareSDK.getPlatform(DuoCApp.getInstance(), loginChannel);
            if (plat != null && plat.isValid()) { // 已经登录授权
                plat.getDb().removeAccount();
            }
        }
        // 清除所有已登录授权数据
        Platform[] p = ShareSDK.getPlatformList(DuoCApp.getInstance());
        if (null != p) {
            for (int i = 0; i < p.length; i++) {
                if (p[i].isValid()) {
                    p[i].removeAccount();
                }
            }
        }
        // 清除登陆数据
        SettingsStore.savePlatforms(null);
        // Only the type key is removed here; any stored email and password hash stay in the file.
        LoginHelper.getUserInfoPrefs().edit().remove("type").commit();
        LoginCookieHelper.getLoginPreferences().edit().clear().commit();
        NotificationCache.deleteNoti(0, true);
        TaskDatabase.clearAll();
        JsonCacheDao.removeJson("logined_cookie");
        JsonCacheDao.removeJson("following");
        JsonCacheDao.removeJson("friend_cache");
        JsonCacheDao.removeJson("personal_detail_info");
        // The style table is emptied with a direct delete on the cache database, which is then
        // closed.
        JsonCacheHelper helper = new JsonCacheHelper(DuoCApp.getInstance());
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("style", null, null);
        db.close();
    }
}
