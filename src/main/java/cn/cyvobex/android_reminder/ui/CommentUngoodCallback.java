package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.JsonMapper;

final class CommentUngoodCallback extends ResultCallback {

	final CommentActivity activity;

	public CommentUngoodCallback(CommentActivity activity, Activity _context) {
		super(_context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		// selectedIndex must still point at the comment that was unliked. The server's good_num
		// replaces the local count instead of being decremented.
		String json = (String) data;
		((CommentEntry) activity.comments.get(activity.selectedIndex)).setComment_good(JsonMapper.getIntField(json, "good_num"));
		((CommentEntry) activity.comments.get(activity.selectedIndex)).setGooded(false);
		activity.commentAdapter.notifyDataSetChanged();
		super.onSuccess(json);
	}

	@Override
	public final void onComplete() {
		CommentActivity.hideLoading(activity);
		super.onComplete();
	}
	
}
