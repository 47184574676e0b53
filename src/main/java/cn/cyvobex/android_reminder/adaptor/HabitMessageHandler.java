/*
 * Removes a deleted habit from the adapter when a DELETE_TASK message arrives: the habit and its
 * view matching the message's temp id leave both lists, then the list view is refreshed.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.os.Handler;
import android.os.Message;

final class HabitMessageHandler extends Handler {
	private final CreatedHabitListAdapter adapter;

	HabitMessageHandler(CreatedHabitListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
    public final void handleMessage(Message msg) {
		if (msg.what == this.adapter.DELETE_TASK) {
			int tempId = msg.arg1;
			this.adapter.habits.remove(this.adapter.findHabitByTempId(tempId));
			this.adapter.habitViews.remove(this.adapter.findHabitViewbyTempId(tempId));
			this.adapter.notifyDataSetChanged();
		}
	}
}
