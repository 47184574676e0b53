/*
 * Tracks a stuff edit commit. It shows a modifying message while the request runs and hides it on
 * completion; on success it posts message 20090 to the activity's handler.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;

final class StuffEditCommitCallback extends ResultCallback {

	final StuffEditActivity activity;

	StuffEditCommitCallback(StuffEditActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		String json = (String) data;
		// tell the activity that the commit succeeded
		activity.handler.sendEmptyMessageDelayed(20090, 100L);
		// The message is sent with a 100 ms delay, so the activity handles it later on its handler
		// rather than inside this callback.
		super.onSuccess(json);
	}

	@Override
	public final void onMessage(String description) {
		super.onMessage(description);
	}

	@Override
	public final void onComplete() {
		activity.dismissLoading();
		super.onComplete();
	}

	@Override
	public final void onStart() {
		activity.showLoading("修改中...");
		super.onStart();
	}

}
