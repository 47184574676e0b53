/*
 * Prints the raw response on success and the description on a message to standard output. It then
 * passes each one on to the ResultCallback handling.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.http.ResultCallback;

final class SettingCallback extends ResultCallback {

	final SettingActivity activity;

	SettingCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		String json = (String) data;
		System.out.println("success:" + json);
		super.onSuccess(json);
	}

	@Override
	public final void onMessage(String description) {
		System.out.println("done fail:" + description);
		super.onMessage(description);
	}

}
