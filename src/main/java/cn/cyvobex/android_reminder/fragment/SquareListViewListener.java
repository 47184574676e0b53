package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.R;

import com.ab.view.listener.AbOnListViewListener;

final class SquareListViewListener implements AbOnListViewListener {
	final HomeSquareFragment owner;
	
	SquareListViewListener(HomeSquareFragment owner) {
		this.owner = owner;
	}

	public final void onLoadMore() {
		// Loads more hot items while hotPageIndex is below hotPageCount. A refresh resets the
		// index to 0 and reloads the current category.
		if (owner.hotPageIndex < owner.hotPageCount) {
			owner.loadPage(owner.currentCategory, R.string.hot_square_key);
		} else {
			owner.hotList.stopLoadMore(false);
		}
	}

	public final void onRefresh() {
		owner.hotPageIndex = 0;
		owner.loadPage(owner.currentCategory, R.string.hot_square_key);
	}
}
