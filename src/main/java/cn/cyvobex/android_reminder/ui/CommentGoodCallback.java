package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.JsonMapper;

final class CommentGoodCallback extends ResultCallback {

	final CommentActivity activity;
	private final CommentEntry comment;

	public CommentGoodCallback(CommentActivity activity, Activity context) {
		super(context);
		this.activity = activity;
		this.comment = activity.comments.get(activity.selectedIndex);
	}

	@Override
	public final void onSuccess(Object data) {
		// The comment selected when the like was sent is updated, even if the list has changed
		// since. The server's good_num replaces the local count instead of being incremented.
		String json = (String) data;
		comment.setComment_good(JsonMapper.getIntField(json, "good_num"));
		comment.setGooded(true);
		activity.commentAdapter.notifyDataSetChanged();
		super.onSuccess(json);
	}

	@Override
	public final void onComplete() {
		CommentActivity.hideLoading(activity);
		super.onComplete();
	}
	
}
