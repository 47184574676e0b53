/*
 * Authorization listener for CreateStyleActivity. On completion it posts a message to the
 * activity's handler, so the reaction runs on that handler's thread rather than on whatever thread
 * the platform calls back on.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.constant.Constants;
import android.os.Message;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Only a completed authorization is reported, as message AUTHOR_SUCCESS carrying the view passed
 * in. Cancel and error are ignored.
 */
final class PlatformAuthorizeListener implements PlatformActionListener {
	final CreateStyleActivity activity;
	private final View view;

	PlatformAuthorizeListener(CreateStyleActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onCancel(Platform plat, int action) {
	}

	@Override
	public final void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		Message msg = activity.handler.obtainMessage(Constants.AUTHOR_SUCCESS);
		// The view goes back as msg.obj, so the handler receives the control that started this
		// authorization.
		msg.obj = view;
		msg.sendToTarget();
	}

	@Override
	public final void onError(Platform plat, int action, Throwable t) {
	}
}
