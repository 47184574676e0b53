/*
 * Handles a row's second O/X button. It calls markHabitDone with code 2, advances the main flipper
 * one page and turns list scrolling back on.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

final class NextPageClickListener implements View.OnClickListener {

	ViewHolder holder;
	final HomeRealizeFragment owner;

	public NextPageClickListener(HomeRealizeFragment owner,
			ViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	public final void onClick(View view) {
		owner.markHabitDone(holder, 2);
		holder.mainFlipper.showNext();
		owner.listView.setScrollAble(true);
	}
}
