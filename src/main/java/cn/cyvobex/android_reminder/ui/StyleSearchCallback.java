/*
 * Adds one page of style search results to the owner's list and hides the search indicator when
 * the request completes.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class StyleSearchCallback extends ResultCallback {
	final SearchStyleActivity activity;

	public StyleSearchCallback(SearchStyleActivity owner, Activity ctx) {
		super(ctx);
		this.activity = owner;
	}

	@Override
	public void onSuccess(final Object result) {
		final String res = (String) result;
		// Page 0 marks a new search, as set by the editor listener, so old results are dropped
		// first.
		if (0 == activity.page) {
			activity.styles.clear();
		}
		activity.totalPages = ResponseParser.parseTotalPage(res);
		activity.styles.addAll(ResponseParser.parseLifeStyleBlocks(res));
		activity.styleAdapter.notifyDataSetChanged();
		// page counts the pages received here and is incremented after the list is updated, while
		// totalPages comes from the response.
		activity.page++;
		super.onSuccess(result);
	}

	@Override
	public void onComplete() {
		SearchStyleActivity.hideSearchLoading(activity);
		super.onComplete();
	}
}
