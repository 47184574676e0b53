/*
 * Click handler for one row's delete button. It only hands that row's ViewHolder to the fragment's
 * markHabitDone, which does the work.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

/**
 * Marks the row's habit deleted (value 2), which takes it off the list.
 */
final class DeleteClickListener implements View.OnClickListener {
	ViewHolder holder;
	final HomeRealizeFragment owner;

	public DeleteClickListener(HomeRealizeFragment owner, ViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	public final void onClick(View view) {
		owner.markHabitDone(holder, 2);
	}
}
