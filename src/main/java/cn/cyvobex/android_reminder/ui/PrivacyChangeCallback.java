/*
 * Completes a privacy toggle: on success it flips the activity's isPrivacy, swaps the title bar
 * icon to the private or public drawable and shows a matching toast. If the request does not
 * succeed, the flag is left as it was.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class PrivacyChangeCallback extends ResultCallback {
	/**
	 * The listener that sent the request; the activity is reached through its activity field.
	 */
	final PrivacyToggleListener holder;

	PrivacyChangeCallback(PrivacyToggleListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onMessage(String message) {
		super.onMessage(message);
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onSuccess(Object result) {
		holder.activity.isPrivacy = !holder.activity.isPrivacy;
		holder.activity.titleBar
				.setAddButtonImage(holder.activity.isPrivacy ? R.drawable.setting_private
						: R.drawable.setting_public);
		LifeStyleDetailActivity
				.showToast(holder.activity.isPrivacy ? "生活方式已私有" : "生活方式已公开");
		super.onSuccess(result);
	}
}
