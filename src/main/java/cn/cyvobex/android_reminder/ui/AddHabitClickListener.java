/*
 * Adds a blank habit to the activity's list and refreshes the adapter. The list holds at most 50
 * habits; when it is full, a toast is shown instead.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.CreatedHabit;
import cn.cyvobex.android_reminder.json.ToastUtil;

final class AddHabitClickListener implements View.OnClickListener {
	final CreateStyleActivity activity;

	AddHabitClickListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.habits.size() < 50) {
			// The new temp id is one more than the last habit's id, or 0 for an empty list; for
			// example, a last id of 4 gives 5.
			activity.habits
					.add(new CreatedHabit(
							activity.habits.size() == 0 ? 0
									: activity.habits
											.get(activity.habits.size() - 1)
											.getTempId() + 1));

			activity.habitAdapter.notifyDataSetChanged();
		} else {
			ToastUtil.showToastRes(R.string.in_list_max);
		}
	}
}
