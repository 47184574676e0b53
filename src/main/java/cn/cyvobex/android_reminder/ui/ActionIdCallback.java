/*
 * Parses the server's JSON reply, stores its action_id on the activity's style data and copies it
 * into actionId, then passes the reply on to the base callback.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cyvobex.android_reminder.http.ResultCallback;

final class ActionIdCallback extends ResultCallback {
	final CreateStyleActivity activity;

	ActionIdCallback(CreateStyleActivity activity, Activity parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object arg) {
		String result = (String) arg;

		// If the activity is finishing, the reply is not parsed and the base onSuccess is not
		// called.
		if (!activity.isFinishing()) {
			try {
				JSONObject jo = new JSONObject(result);
				activity.styleData.setAction_id(jo.getString("action_id"));
				activity.actionId = activity.styleData.getAction_id();
				System.out.println("action_id:" + activity.actionId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			super.onSuccess(result);
		}
	}
}
