/*
 * Handles the classify request's response. The body must be a String or the cast throws, and it is
 * cached under the key "classify" before the base ResultCallback success handling runs.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class ClassifyCallback extends ResultCallback {
	final HomeCreateLifeStyleFragment owner;

	ClassifyCallback(HomeCreateLifeStyleFragment owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}
	
	@Override
	public final void onSuccess(Object obj) {
		String json = (String) obj;
		JsonCacheDao.saveJson("classify", json);
		super.onSuccess(json);
	}
}
