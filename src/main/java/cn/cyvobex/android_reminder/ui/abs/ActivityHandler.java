/*
 * Created with Handler's no-argument constructor, so messages run on the looper of the thread that
 * built it, then go to AbsActivity.handleMessage.
 */
package cn.cyvobex.android_reminder.ui.abs;

import android.os.Handler;
import android.os.Message;

/**
 * Delivers each message to the activity's handleMessage.
 */
final class ActivityHandler extends Handler {
	final AbsActivity activity;

	ActivityHandler(AbsActivity absActivity) {
		this.activity = absActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.handleMessage(message);
	}
}
