/*
 * On page 0 of a row's flipper, it clears the fragment's adapterHolder and turns list scrolling
 * back on. On any other page, it hides that row's panels, records its holder and locks list
 * scrolling.
 */
package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.widget.IndexCallback;

final class FlipperPageListener implements IndexCallback {
	ViewHolder holder;
	final HomeRealizeFragment owner;
	public FlipperPageListener(HomeRealizeFragment owner,ViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	@Override
	public final void onSelected(int index) {
		if (index == 0) {
			owner.adapterHolder = null;
			owner.listView.setScrollAble(true);
		} else {
			owner.hidePanels(holder);
			owner.adapterHolder = holder;
			owner.listView.setScrollAble(false);
		}
	}
}
