/*
 * Callback for loading a habit detail. onStart shows the owner's loading view, onSuccess parses
 * the JSON body with Gson into a HabitDetail and hands it to the static showHabitDetail, and
 * onComplete dismisses the loading view.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.entry.HabitDetail;
import cn.cyvobex.android_reminder.http.ResultCallback;

import com.google.gson.Gson;

final class PersonalHabitsDetailLoadCallback extends ResultCallback {
	final PersonalHabitsDetailActivity activity;

	PersonalHabitsDetailLoadCallback(PersonalHabitsDetailActivity owner,
			Activity ctx) {
		super(ctx);
		this.activity = owner;
	}

	@Override
	public void onSuccess(final Object result) {
		// habitDetail must be replaced before showHabitDetail reads it.
		activity.habitDetail = new Gson().fromJson((String) result,
				HabitDetail.class);
		PersonalHabitsDetailActivity.showHabitDetail(activity);
		super.onSuccess(result);
	}

	@Override
	public void onComplete() {
		activity.dismissLoading();
		super.onComplete();
	}

	@Override
	public void onStart() {
		activity.showDefaultLoading();
		super.onStart();
	}
}
