/*
 * Reacts to page changes in the square fragment's pager: page 0 is the hot tab and every other
 * position is the new tab. If the selected tab's item list is empty and loadCache returns false
 * for the current category, that list starts a refresh. The selected tab then turns blue, the
 * other turns gray, and the selected tab is brought to the front.
 */
package cn.cyvobex.android_reminder.fragment;

import android.support.v4.view.ViewPager;

import cn.cyvobex.android_reminder.R;

final class SquarePageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeSquareFragment owner;

	SquarePageChangeListener(HomeSquareFragment owner) {
		this.owner = owner;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		if (position == 0) {
			if (owner.hotItems.size() == 0	&& !owner.loadCache(owner.currentCategory, R.string.sql_hot)) {
				owner.hotList.startRefresh();
			}
			owner.hotTab.setBackgroundColor(owner.getResources().getColor(R.color.blue));
			owner.newTab.setBackgroundColor(owner.getResources().getColor(R.color.gray_strong));
			owner.hotTab.bringToFront();
		} else {
			if (owner.newItems.size() == 0
					&& !owner.loadCache(owner.currentCategory,
							R.string.sql_new)) {
				owner.newList.startRefresh();
			}
			owner.hotTab.setBackgroundColor(owner.getResources()
					.getColor(R.color.gray_strong));
			owner.newTab.setBackgroundColor(owner.getResources().getColor(
					R.color.blue));
			owner.newTab.bringToFront();
		}
	}
}
