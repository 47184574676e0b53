/*
 * Adds the gallery parsed from each response body to the owner's galleries list and then updates
 * the gallery's visibility; the other overrides only defer to ResultCallback.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class PersonalStuffGalleryCallback extends ResultCallback {
	final PersonalStuffDetailActivity activity;

	PersonalStuffGalleryCallback(PersonalStuffDetailActivity owner, Activity activity) {
		super(activity);
		this.activity = owner;
	}

	@Override
	public void onSuccess(final Object result) {
		// Each successful response appends one gallery, so repeated loads grow the list.
		activity.galleries
				.add(ResponseParser.parseGallery((String) result));

		activity.updateGalleryVisibility();
		super.onSuccess(result);
	}

	@Override
	public void onMessage(String error) {
		super.onMessage(error);
	}

	@Override
	public void onComplete() {
		super.onComplete();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
