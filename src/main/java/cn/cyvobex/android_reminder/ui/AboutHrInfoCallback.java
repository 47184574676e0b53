/*
 * Handles a response for the about screen by parsing the body as JSON and appending its hr_info
 * string, wrapped in parentheses, to the owner's title view.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class AboutHrInfoCallback extends ResultCallback {
	final SettingAboutDuoc activity;
	
	AboutHrInfoCallback(SettingAboutDuoc activity, Activity cxt) {
		super(cxt);
		this.activity = activity;
	}

	@Override
	public void onSuccess(final Object result) {
		JSONObject object;
		try {
			object = new JSONObject((String) result);
			activity.titleView.append("(" + object.getString("hr_info") + ")");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(result);
	}
	@Override
	public void onMessage(String error) {
		super.onMessage(error);
	}
}
