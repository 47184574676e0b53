/*
 * Result callback for the square's category request. On success it stores the answer text, drops
 * the in-memory copy and shows the categories, and only then runs the base ResultCallback's
 * onSuccess.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ClassifyCache;

/**
 * Caches the fetched categories under "classify" (where ClassifyCache reads them) and then lets
 * the square offer them.
 */
final class SquareCategoryCallback extends ResultCallback {
	final HomeSquareFragment owner;

	SquareCategoryCallback(HomeSquareFragment owner, Activity activity) {
		super(activity);
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Object result) {
		// The cast requires the result to be the raw text; any other type throws
		// ClassCastException before anything is saved.
		JsonCacheDao.saveJson("classify", (String) result);
		// Makes ClassifyCache read the new list on its next use.
		ClassifyCache.classifies = null;
		owner.showCategories();
		super.onSuccess(result);
	}
}
