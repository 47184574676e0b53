/*
 * Records how the user signed in and checks whether that login is still valid, using the user-info
 * preferences. saveLogin stores the login type and, for a DUOC_LOGIN type, the email and an MD5
 * hex of the password. isLoggedIn reads the type back and judges validity from the stored cookie
 * expiry or from the matching ShareSDK platform. getUserInfoPrefs is the only place that opens the
 * preferences file.
 */
package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.Date;

public final class LoginHelper {

    /**
     * A missing type and an empty stored type both yield null, so callers only need a null check.
     */
    public static String getLoginType() {
        if (!TextUtils.isEmpty(getUserInfoPrefs().getString("type", null))) {
            return getUserInfoPrefs().getString("type", null);
        } else {
            return null;
        }
    }

    public static void saveLogin(String... strings) {
        SharedPreferences sp = getUserInfoPrefs();
        // The whole file is cleared first, so a new login drops any earlier email and password
        // hash.
        sp.edit().clear().putString("type", strings[0]).commit();
        // For this type strings[1] must be the email and strings[2] the plain password; only the
        // MD5 hex of the password is stored.
        if (strings[0].endsWith(Constants.DUOC_LOGIN)) {
            sp.edit().putString("email", strings[1]).putString("passwd", Md5Util.md5Hex(strings[2])).commit();
        }
    }

    public static boolean isLoggedIn(Context context) {
        String type = getLoginType();
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (type.equals(Constants.DUOC_LOGIN)) {
            // 简单判断session失效规则
            String exp = LoginCookieHelper.getLoginPreferences().getString("Expires", null);
            // The session is valid only if Expires lies more than 600000 ms (10 minutes) ahead, so
            // a cookie expiring in 5 minutes already reads as logged out.
            return !TextUtils.isEmpty(exp) && new Date(exp).getTime() - System.currentTimeMillis() > 10 * 60 * 1000;
        } else if (type.equals(Constants.SINA_LOGIN)) {
            Platform weibo = ShareSDK.getPlatform(context, SinaWeibo.NAME);
            return weibo != null && weibo.isValid();
        } else if (type.equals(Constants.QZONE_LOGIN)) {
            Platform qqwb = ShareSDK.getPlatform(context, QZone.NAME);
            return qqwb != null && qqwb.isValid();
        } else {
            return false;
        }
    }

    public static SharedPreferences getUserInfoPrefs() {
        return DuoCApp.getInstance().getSharedPreferences(Constants.USER_INFO, Context.MODE_PRIVATE);
    }
}
