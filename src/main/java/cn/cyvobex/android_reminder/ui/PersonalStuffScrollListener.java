/*
 * Starts loading the next page of stuffs when the list has been scrolled to its last item.
 */
package cn.cyvobex.android_reminder.ui;

import android.widget.AbsListView;

/**
 * Refresh stuffs, according to the rolling bar
 */
final class PersonalStuffScrollListener implements AbsListView.OnScrollListener {
	final PersonalStuffActivity activity;
	
	PersonalStuffScrollListener(PersonalStuffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: a first visible item of 10 plus 5 visible equals 15 total, so the end is
		// reached; loadingStuffs blocks repeats while a load runs, and an empty list never
		// triggers.
		if (firstVisibleItem + visibleItemCount == totalItemCount && !activity.loadingStuffs && 0 != totalItemCount) {
			// Stops once currentPage reaches defaultPageSize, which the stuff callback sets from
			// the total page count.
			if (activity.currentPage < activity.defaultPageSize) {
				activity.loadStuffs();
				activity.loadingStuffs = true;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
