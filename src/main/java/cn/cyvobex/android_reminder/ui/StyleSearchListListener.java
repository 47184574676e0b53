/*
 * Connects the search list's load-more event to SearchStyleActivity.onUpLoad; refresh events are
 * ignored.
 */
package cn.cyvobex.android_reminder.ui;

import com.ab.view.listener.AbOnListViewListener;

final class StyleSearchListListener implements AbOnListViewListener {
	final SearchStyleActivity activity;

	StyleSearchListListener(SearchStyleActivity activity) {
		this.activity = activity;
	}

	public final void onLoadMore() {
		activity.onUpLoad();
	}

	public final void onRefresh() {
	}
}
