/*
 * Pull-to-refresh and load-more listener for the hot list. Both paths go through
 * HomeSquareFragment.loadSquare with the current category and the sql_hot string. hotPageIndex and
 * hotPageCount in the fragment decide whether more can be loaded.
 */
package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.R;

import com.ab.view.listener.AbOnListViewListener;

final class SquareHotListViewListener implements AbOnListViewListener {
	final HomeSquareFragment owner;
	
	SquareHotListViewListener(HomeSquareFragment owner) {
		this.owner = owner;
	}

	public final void onLoadMore() {
		// Loads more hot items while hotPageIndex is below hotPageCount. A refresh resets the
		// index to 0 and reloads the current category.
		if (owner.hotPageIndex < owner.hotPageCount) {
			HomeSquareFragment.loadSquare(owner, owner.currentCategory, R.string.sql_hot);
		} else {
			// When no page is left, loading stops at once and no request is sent.
			owner.hotList.stopLoadMore(false);
		}
	}

	public final void onRefresh() {
		owner.hotPageIndex = 0;
		HomeSquareFragment.loadSquare(owner, owner.currentCategory, R.string.sql_hot);
	}
}
