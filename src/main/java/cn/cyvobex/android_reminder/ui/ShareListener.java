package cn.cyvobex.android_reminder.ui;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Relays share SDK callbacks to the activity's handler: 10101 for complete, 10102 for error, 10103
 * for cancel.
 */
final class ShareListener implements PlatformActionListener {
	final CreateStyleActivity activity;

	ShareListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(Platform plat, int action) {
		activity.handler.sendEmptyMessage(10103);
	}

	@Override
	public final void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		// Only a completed share carries the platform, in msg.obj.
		Message msg = activity.handler.obtainMessage(10101);
		msg.obj = plat;
		msg.sendToTarget();
	}

	@Override
	public final void onError(Platform plat, int action, Throwable t) {
		activity.handler.sendEmptyMessage(10102);
	}
}
