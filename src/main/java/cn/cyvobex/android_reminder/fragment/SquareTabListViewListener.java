package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.R;

import com.ab.view.listener.AbOnListViewListener;

final class SquareTabListViewListener implements AbOnListViewListener {
	final HomeSquareFragment owner;

	SquareTabListViewListener(HomeSquareFragment owner) {
		this.owner = owner;
	}

	public final void onLoadMore() {
		// Loads more new items while newPageIndex is below newPageCount. A refresh resets the
		// index to 0 and reloads the current category.
		if (owner.newPageCount > owner.newPageIndex){
			owner.loadPage(owner.currentCategory,
					R.string.new_square_key);
		}else{
			owner.newList.stopLoadMore(false);
		}
	}

	public final void onRefresh() {
		owner.newPageIndex = 0;
		owner.loadPage(owner.currentCategory,
				R.string.new_square_key);
	}

}
