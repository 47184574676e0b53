/*
 * Pull-to-refresh and load-more handler for the life style list; both paths call the owner's
 * static loadLifeStyles, and the page field decides which page is wanted.
 */
package cn.cyvobex.android_reminder.ui;

import com.ab.view.listener.AbOnListViewListener;

final class PersonalLifeStyleListListener implements AbOnListViewListener {
	final PersonalLifeStyleActivity activity;

	PersonalLifeStyleListListener(PersonalLifeStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Once page has reached pageSize, for example page 4 of 4, load-more is switched off and
		// no request is sent.
		activity.listView.setLoadMoreEnabled(activity.page < activity.pageSize);
		if (activity.page < activity.pageSize) {
			PersonalLifeStyleActivity.loadLifeStyles(activity);
		}
	}

	@Override
	public void onRefresh() {
		// Resetting page to 0 makes the callback clear the list before adding the first page.
		activity.page = 0;
		PersonalLifeStyleActivity.loadLifeStyles(activity);
	}

}
