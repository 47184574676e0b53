/*
 * Loads one page of comments into the activity's shared list. It keeps the current and total page
 * counts there, so the list view can offer load-more until the last page.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class CommentListCallback extends ResultCallback {

	final CommentActivity activity;

	public CommentListCallback(CommentActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object data) {
		String json = (String) data;
		
		// A pageIndex of 0 marks a fresh load, so the old comments are cleared first; later pages
		// append.
		if (activity.pageIndex == 0) {
			activity.comments.clear();
		}

		activity.pageIndex = ResponseParser.parseCurPage(json);
		activity.pageSize = ResponseParser.parseTotalPage(json);
		activity.comments.addAll(ResponseParser.parseComments(json));

		activity.commentAdapter.notifyDataSetChanged();
		super.onSuccess(json);
	}

	@Override
	public final void onComplete() {
		activity.dismissLoading();
		activity.listView.stopRefresh();
		// Load-more stays on only while pages remain: current 2 of total 3 is enabled, while 3 of
		// 3 is disabled.
		activity.listView.setLoadMoreEnabled(activity.pageIndex < activity.pageSize);
		super.onComplete();
	}

	@Override
	public final void onStart() {
		// The full loading view shows only when the list is empty; paging keeps the existing rows
		// visible.
		if (activity.comments.size() == 0) {
			activity.showDefaultLoading();
		}
		
		super.onStart();
	}
}
