/*
 * Forwards each share outcome as a message to the activity's handler. The outcome is then
 * processed on that handler's thread instead of inside the SDK callback.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.constant.Constants;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Relays share SDK callbacks to the activity's handler: SHARE_SUCCESS for complete, SHARE_FAIL for
 * error, SHARE_CANAEL for cancel.
 */
final class ShareListener implements PlatformActionListener {
	final CreateStyleActivity activity;

	ShareListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(Platform plat, int action) {
		activity.handler.sendEmptyMessage(Constants.SHARE_CANAEL);
	}

	@Override
	public final void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		// Only the success message carries data: the Platform, placed in msg.obj so the handler
		// can tell where the share went. Cancel and error send only their what codes.
		Message msg = activity.handler.obtainMessage(Constants.SHARE_SUCCESS);
		msg.obj = plat;
		msg.sendToTarget();
	}

	@Override
	public final void onError(Platform plat, int action, Throwable t) {
		activity.handler.sendEmptyMessage(Constants.SHARE_FAIL);
	}
}
