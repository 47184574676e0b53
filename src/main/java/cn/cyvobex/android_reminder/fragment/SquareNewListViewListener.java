/*
 * Pull-to-refresh and load-more listener for the new list. Both paths call
 * HomeSquareFragment.loadSquare with the current category and the sql_new string. The fragment's
 * newPageIndex and newPageCount decide whether another page may be fetched.
 */
package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.R;

import com.ab.view.listener.AbOnListViewListener;

final class SquareNewListViewListener implements AbOnListViewListener {
	final HomeSquareFragment owner;

	SquareNewListViewListener(HomeSquareFragment owner) {
		this.owner = owner;
	}

	public final void onLoadMore() {
		// Loads more new items while newPageIndex is below newPageCount. A refresh resets the
		// index to 0 and reloads the current category.
		if (owner.newPageCount > owner.newPageIndex){
			HomeSquareFragment.loadSquare(owner, owner.currentCategory,
					R.string.sql_new);
		}else{
			// When no page is left, loading stops at once and no request is sent.
			owner.newList.stopLoadMore(false);
		}
	}

	public final void onRefresh() {
		owner.newPageIndex = 0;
		HomeSquareFragment.loadSquare(owner, owner.currentCategory,
				R.string.sql_new);
	}

}
