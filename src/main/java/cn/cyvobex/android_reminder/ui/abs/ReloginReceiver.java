/*
 * Reads neither the context nor the intent, so whatever filter it is registered with decides when
 * it fires; any matching broadcast finishes the activity it was built with.
 */
package cn.cyvobex.android_reminder.ui.abs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes its activity when the session has expired (cn.cyvobex.android_reminder.relogin), so
 * only the relogin page stays open.
 */
final class ReloginReceiver extends BroadcastReceiver {
	final AbsActivity activity;

	ReloginReceiver(AbsActivity absActivity) {
		this.activity = absActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
