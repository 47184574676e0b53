/*
 * Loads a stuff's detail: the body is parsed with Gson into a StuffDetail, stored on the owner and
 * rendered by the static showStuffDetail, with a loading view around the request.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.entry.StuffDetail;
import cn.cyvobex.android_reminder.http.ResultCallback;

import com.google.gson.Gson;

final class StuffDetailCallback extends ResultCallback {
	final PersonalStuffDetailActivity activity;

	StuffDetailCallback(PersonalStuffDetailActivity owner, Activity activity) {
		super(activity);
		this.activity = owner;
	}

	@Override
	public void onSuccess(final Object result) {
		activity.stuffDetail = new Gson().fromJson((String) result,
				StuffDetail.class);
		PersonalStuffDetailActivity.showStuffDetail(activity);
		super.onSuccess(result);
	}

	@Override
	public void onMessage(String error) {
		super.onMessage(error);
	}

	@Override
	public void onComplete() {
		activity.dismissLoading();
		super.onComplete();
	}

	@Override
	public void onStart() {
		// The loading view appears only for the first load; when a detail is already shown, a
		// reload keeps it on screen.
		if (null == activity.stuffDetail) {
			activity.showDefaultLoading();
		}
		super.onStart();
	}
}
