/*
 * Handles a successful style commit. It notifies the activity, reads the new style id from the
 * JSON reply, deletes the cached draft stored under the style data's class name, and starts
 * sharing.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cyvobex.android_reminder.database.ObjectCacheHelper;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class CommitLifeStyleCallback extends ResultCallback {
	final CreateStyleActivity activity;

	public CommitLifeStyleCallback(CreateStyleActivity activity, Activity parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object arg) {
		String result = (String) arg;
		try {
			// This runs before parsing, so the activity is notified even when the reply is not
			// valid JSON.
			CreateStyleActivity.onStyleCommitted(activity);

			// If the reply has no integer id, the cache delete and shareStyle are skipped, but
			// super.onSuccess below still runs.
			JSONObject jo = new JSONObject(result);
			activity.styleId = jo.getInt("id");
			ObjectCacheHelper.deleteObject(activity.styleData.getClass()
					.getName());
			activity.shareStyle();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(result);
	}

	@Override
	public final void onMessage(String message) {
		super.onMessage(message);
	}

	@Override
	public final void onComplete() {
		super.onComplete();
	}

	// The HTTP client ends every request with onComplete; nothing calls this.
	public final void onFinish() {
	}
}
