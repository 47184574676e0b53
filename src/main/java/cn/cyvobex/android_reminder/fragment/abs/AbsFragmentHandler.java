/*
 * Handler that passes each message it receives to the owning fragment's handleMessage, where
 * subclasses deal with it.
 */
package cn.cyvobex.android_reminder.fragment.abs;

import android.os.Handler;
import android.os.Message;

final class AbsFragmentHandler extends Handler {
	final AbsFragment fragment;

	AbsFragmentHandler(AbsFragment absFragment) {
		this.fragment = absFragment;
	}

	@Override
	public final void handleMessage(Message message) {
		fragment.handleMessage(message);
	}

}
