/*
 * Reads the running app's own package data through PackageManager: its version name and a string
 * from the application's manifest meta-data. Both methods look up the package by the context's own
 * package name. Both swallow the not-found exception and return a fallback instead.
 */
package cn.cyvobex.android_reminder.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用信息工具集
 */
public final class AppInfoUtil {
	/**
	 * 获取应用版本号
	 * 
	 * @param context
	 * @return 版本号
	 */
	public static String getVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		// Fallback returned when the package lookup throws; otherwise it is replaced by whatever
		// versionName the package reports.
		String versionName = "1.0";
		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static String getMetaData(Context context, String key) {
		// Stays null when context or key is null, the lookup fails, the application has no
		// meta-data bundle, or the key is absent.
		String value = null;
		if (context != null && key != null) {
			try {
				PackageManager packageManager = context.getPackageManager();
				ApplicationInfo appInfo = packageManager
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);

				Bundle bundleData = null;
				if (appInfo != null)
					bundleData = appInfo.metaData;

				if (bundleData != null)
					value = bundleData.getString(key);

			} catch (PackageManager.NameNotFoundException e) {

			}
		}

		return value;
	}
}
