/*
 * Click handler for one of a row's panel buttons, told apart by which. On click it passes the row,
 * that number and the row's current task to the fragment's togglePanel.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.entry.TaskHabit;

final class PanelClickListener implements View.OnClickListener {
	private ViewHolder holder;
	private int which;
	final HomeRealizeFragment owner;
	public PanelClickListener(HomeRealizeFragment owner, ViewHolder holder, int which) {
		this.owner = owner;
		this.holder = holder;
		this.which = which;
	}
	/**
	 * The cast requires getTaskByPubId to return a TaskHabit, or null, for every pubId shown in
	 * the list; any other type throws ClassCastException.
	 */
	public final void onClick(View view) {
		// The task is looked up by the holder's current pubId at click time, so a recycled row
		// acts on the habit it now shows.
		owner.togglePanel(holder,which,(TaskHabit) owner.getTaskByPubId(holder.pubId));
	}
}
