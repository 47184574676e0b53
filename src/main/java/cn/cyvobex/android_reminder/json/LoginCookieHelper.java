package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cyvobex.android_reminder.DuoCApp;

import org.apache.http.Header;

/**
 * Holder of the login cookies.
 */
public final class LoginCookieHelper {
	/** Cookies */
	public static Header[] cookies;
	
	/**
	 * Get LoginPreferences.
	 * @return LoginPreferences
	 */
	public static SharedPreferences getLoginPreferences() {
		return DuoCApp.getInstance().getSharedPreferences("login_cookie", Context.MODE_PRIVATE);
	}
}
