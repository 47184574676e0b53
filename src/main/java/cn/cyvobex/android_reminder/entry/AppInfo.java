/*
 * Carries one app's package name, display name, launcher class name and icon Drawable, each filled
 * through its own setter and returned unchanged by its getter.
 */
package cn.cyvobex.android_reminder.entry;

import android.graphics.drawable.Drawable;

public class AppInfo extends DuocBean {
	/**
	 * The fields have package access, so classes in this package can read and write them directly
	 * as well as through the accessors.
	 */
	String appPkgName;
	String appName;
	String appLauncherClassName;
	Drawable appIcon;

	public Drawable getAppIcon() {
		return appIcon;
	}

	public String getAppLauncherClassName() {
		return appLauncherClassName;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppPkgName() {
		return appPkgName;
	}

	public void setAppIcon(Drawable appIcon) {
		this.appIcon = appIcon;
	}

	public void setAppLauncherClassName(String appLauncherClassName) {
		this.appLauncherClassName = appLauncherClassName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppPkgName(String appPkgName) {
		this.appPkgName = appPkgName;
	}

}
