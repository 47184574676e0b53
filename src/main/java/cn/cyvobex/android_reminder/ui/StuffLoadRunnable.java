/*
 * Appends the user-installed apps to the activity's package list. After half a second it posts a
 * refresh so the app adapter shows them.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.json.PackageUtil;

final class StuffLoadRunnable implements Runnable {

	final StuffEditActivity activity;

	StuffLoadRunnable(StuffEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Entries are appended, not replaced, so a second run would list each app twice.
		activity.installedPackages.addAll(PackageUtil.getUserInstalledApps(activity));
		activity.handler.postDelayed(new StuffRefreshRunnable(this), 500L);

	}

}
