/*
 * After a comment is posted, refreshes the list and returns the input to a blank, non-reply state.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.ResultCallback;

final class CommentPostCallback extends ResultCallback {

	final CommentActivity activity;

	public CommentPostCallback(CommentActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		String json = (String) data;
		// The list is refreshed rather than having the new comment inserted locally.
		activity.listView.refresh();
		activity.inputEditText.setText("");
		// Restoring the plain remark hint together with the reply-state reset undoes any reply
		// target.
		activity.inputEditText.setHint(activity.getResources().getString(R.string.input_remark_hint));
		CommentActivity.resetReplyState(activity);
		activity.header.collapse();
		super.onSuccess(json);
	}

	@Override
	public final void onComplete() {
		CommentActivity.hideLoading(activity);
		super.onComplete();
	}
	
}
