/*
 * Row click handler that does nothing itself except pass its ViewHolder to the fragment's
 * hidePanels.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

/**
 * A tap on a row closes the panel that another row holds open, or this row's own panel.
 */
final class ItemClickListener implements View.OnClickListener {
	ViewHolder holder;
	final HomeRealizeFragment owner;

	public ItemClickListener(HomeRealizeFragment owner, ViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}

	public final void onClick(View view) {
		owner.hidePanels(holder);
	}
}
