/*
 * Receives ShareSDK platform callbacks for DoneTaskShareService. Every outcome (cancel, complete
 * or error) ends with finishShare. Only completion first reports the platform name through
 * onShareComplete, and errors print their stack trace.
 */
package cn.cyvobex.android_reminder.service;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareListener implements PlatformActionListener {
	final DoneTaskShareService shareService;

	ShareListener(DoneTaskShareService service) {
		shareService = service;
	}

	@Override
	public final void onCancel(Platform platform, int action) {
		shareService.finishShare();
	}

	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		shareService.onShareComplete(platform.getName());
		shareService.finishShare();
	}

	@Override
	public final void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		shareService.finishShare();
	}
}
