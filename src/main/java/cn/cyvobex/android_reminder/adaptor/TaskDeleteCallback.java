/*
 * Handles a successful delete request for one habit by queuing a DELETE_TASK message that carries
 * its temp id.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.os.Message;

import cn.cyvobex.android_reminder.http.ResultCallback;

final class TaskDeleteCallback extends ResultCallback {
	private final CreatedHabitListAdapter adapter;
	private final int tempId;

	TaskDeleteCallback(CreatedHabitListAdapter adapter, int tempId) {
		super();
		this.adapter = adapter;
		this.tempId = tempId;
	}

	@Override
	public final void onSuccess(Object obj) {
		String response = (String) obj;
		Message msg = this.adapter.handler.obtainMessage();
		msg.what = this.adapter.DELETE_TASK;
		msg.arg1 = this.tempId;
		// The list is changed by the adapter's handler 200 ms later rather than in this callback.
		this.adapter.handler.sendMessageDelayed(msg, 200);
		super.onSuccess(response);
	}
}
