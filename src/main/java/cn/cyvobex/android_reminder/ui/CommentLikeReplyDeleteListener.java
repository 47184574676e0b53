/*
 * Item listener for a three-option comment dialog. It sends a like through likeComment with
 * CommentGoodCallback, and passes reply and delete to the activity.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.DialogInterface;

import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.http.ServerApi;

final class CommentLikeReplyDeleteListener implements DialogInterface.OnClickListener {
	final CommentActivity activity;
	private final CommentEntry entry;

	CommentLikeReplyDeleteListener(CommentActivity owner, CommentEntry entry) {
		this.activity = owner;
		this.entry = entry;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Item taps are ignored while canRefresh is false.
		if (activity.canRefresh) {
			switch (which) {
			// These cases follow the dialog's item order: 0 like, 1 reply, 2 delete. Reordering
			// the items requires changing these cases.
			case 0:
				ServerApi.likeComment(
						entry.getComment_id(),
						false,
						new CommentGoodCallback(activity, activity));
				break;
			case 1:
				// startReply and deleteComment take no argument. Only the like option uses entry.
				activity.startReply();
				break;
			case 2:
				activity.deleteComment();
				break;
			default:
				break;
			}
		}
	}
}
