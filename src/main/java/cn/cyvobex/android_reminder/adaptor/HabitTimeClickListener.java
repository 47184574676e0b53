/*
 * Opens a 24-hour time picker for a habit row, starting from values in the habit's rule, and hands
 * the chosen time to TimeSetListener.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.app.TimePickerDialog;
import android.view.View;

final class HabitTimeClickListener implements View.OnClickListener {

	final CreatedHabitListAdapter adapter;
	int tempId;
	HabitViewHolder holder;

	public HabitTimeClickListener(CreatedHabitListAdapter adapter, int tempId,
			HabitViewHolder holder) {
		super();
		this.adapter = adapter;
		this.tempId = tempId;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// Going by the TimePickerDialog arguments, rule[3][0] is the starting hour and rule[4][0]
		// the starting minute.
		int[][] rule = adapter.findHabitByTempId(tempId).getRule();
		TimePickerDialog timePickerDialog = new TimePickerDialog(
				adapter.activity, new TimeSetListener(this), rule[3][0],
				rule[4][0], true);
		timePickerDialog.show();
	}

}
