/*
 * Reacts when a row's horizontal scroll settles. It always closes open panels first. Then it
 * either expands the row, locks list scrolling and remembers the row as adapterHolder, or
 * collapses the row and unlocks scrolling.
 */
package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.widget.OnFinishListener;

final class RowScrollListener implements OnFinishListener {
	ViewHolder holder;
	/**
	 * Stored but not read by onFinish.
	 */
	int position;
	
	final HomeRealizeFragment owner;

	public RowScrollListener(HomeRealizeFragment owner,ViewHolder holder, int position) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onFinish(boolean isFullScreen) {
		owner.hidePanels(holder);
		if (!isFullScreen) {
			holder.scrollView.expand();
			owner.listView.setScrollAble(false);
			owner.adapterHolder = holder;
		} else {
			holder.scrollView.collapse();
			owner.listView.setScrollAble(true);
		}
		
	}
}
