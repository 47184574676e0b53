package cn.cyvobex.android_reminder.adaptor;

import android.os.Handler;
import android.os.Message;

/**
 * Removes a habit and its cached view on the thread whose looper was current when the adapter was
 * built.
 */
final class HabitMessageHandler extends Handler {
	private final CreatedHabitListAdapter adapter;

	HabitMessageHandler(CreatedHabitListAdapter habitListAdapter2) {
		super();
		adapter = habitListAdapter2;
	}

	@Override
    public final void handleMessage(Message msg) {
		// Both lookups return null once the tempId is gone, and removing null changes neither
		// list.
		if (msg.what == this.adapter.DELETE_TASK) {
			int position = msg.arg1;
			this.adapter.habits.remove(this.adapter.findHabitByTempId(position));
			this.adapter.habitViews.remove(this.adapter.findHabitViewbyTempId(position));
			this.adapter.notifyDataSetChanged();
		}
	}
}
