/*
 * On success, refreshes the comment list view. On completion, hides the loading indicator through
 * the activity.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;

final class CommentRefreshCallback extends ResultCallback {

	final CommentActivity activity;

	public CommentRefreshCallback(CommentActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		String json = (String) data;
		activity.listView.refresh();
		super.onSuccess(json);
	}

	@Override
	public final void onComplete() {
		CommentActivity.hideLoading(activity);
		super.onComplete();
	}

}
