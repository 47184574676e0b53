package cn.cyvobex.android_reminder.adaptor;

import android.view.View;

import cn.cyvobex.android_reminder.DuoCApp;

/**
 * Opens the adapter's selection dialog for a habit row. It records, in static DuoCApp fields, the
 * channel "stuff", the habit's tempId and the row's selected stuff index.
 */
final class StuffSelectClickListener implements View.OnClickListener {

	final CreatedHabitListAdapter adapter;
	int tempId;
	HabitViewHolder holder;

	public StuffSelectClickListener(CreatedHabitListAdapter adapter, int tempId,
			HabitViewHolder holder) {
		super();
		this.adapter = adapter;
		this.tempId = tempId;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.selectWindow.dialog.show();
		// Dialog.show returns at once, so these fields are set before the user can pick anything.
		DuoCApp.appChannel = "stuff";
		DuoCApp.selectedTab = tempId;
		DuoCApp.lastTab = holder.stuffIndex;
	}

}
