/*
 * Tells the app list adapter that the installed package list has changed; if the adapter is not
 * yet created, nothing happens.
 */
package cn.cyvobex.android_reminder.ui;

final class StuffRefreshRunnable implements Runnable {

	final StuffLoadRunnable loader;

	StuffRefreshRunnable(StuffLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		if (loader.activity.appAdapter != null) {
			loader.activity.appAdapter.notifyDataSetChanged();
		}
	}

}
