/*
 * Click handler for one row's finish button. It hands that row's ViewHolder to the fragment's
 * markHabitDone, which does the actual work.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	ViewHolder holder;
	final HomeRealizeFragment owner;
	public FinishClickListener(HomeRealizeFragment owner, ViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	public final void onClick(View view) {
		// Marks the row's habit done with value 1; NextPageClickListener passes 2.
		owner.markHabitDone(holder,1);
	}
}
