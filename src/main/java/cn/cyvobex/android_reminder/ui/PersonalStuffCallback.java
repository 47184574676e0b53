/*
 * Applies a page of the user's created stuffs to the owner and drives the owner's loadingStuffs
 * flag, which the scroll listener checks before asking for another page.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class PersonalStuffCallback extends ResultCallback {
	final PersonalStuffActivity activity;

	public PersonalStuffCallback(PersonalStuffActivity activity, Activity cxt) {
		super(cxt);
		this.activity = activity;
	}

	@Override
	public void onSuccess(final Object result) {
		final String res = (String) result;
		// The body is cached under created_stuffs for every page whenever the shown user is the
		// logged-in one, so the cache holds the latest page received.
		if (activity.userId == UserDatabase.getId()) {
			JsonCacheDao.saveJson("created_stuffs", res);
		}
		if (activity.currentPage == 0) {
			// Removing the list from itself empties it, so page 0 starts fresh.
			activity.stuffs.removeAll(activity.stuffs);
		}
		// Items are appended only when the response's page differs from the stored one, so a
		// repeated response for the same page adds no duplicates.
		if (activity.currentPage != ResponseParser.parseCurPage(res)) {
			activity.currentPage = ResponseParser.parseCurPage(res);
			activity.defaultPageSize = ResponseParser.parseTotalPage(res);
			activity.stuffs.addAll(ResponseParser.parseStuffs(res));
			activity.stuffAdapter.notifyDataSetChanged();
		}
		super.onSuccess(result);
	}

	@Override
	public void onComplete() {
		// Clearing the flag lets the scroll listener request the next page.
		activity.loadingStuffs = false;
		activity.dismissLoading();
		super.onComplete();
	}

	@Override
	public void onStart() {
		if (activity.stuffs == null || activity.stuffs.size() == 0) {
			activity.showDefaultLoading();
		}
		super.onStart();
	}
}
