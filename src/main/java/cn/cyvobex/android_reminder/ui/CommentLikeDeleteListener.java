/*
 * Item listener for a two-option comment dialog. The first option sends likeComment through
 * ServerApi, with a CommentGoodCallback that gets the activity in both parameters. The second
 * option hands deletion to the activity.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.DialogInterface;

import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.http.ServerApi;

final class CommentLikeDeleteListener implements DialogInterface.OnClickListener {

	final CommentActivity activity;
	private final CommentEntry entry;

	CommentLikeDeleteListener(CommentActivity activity, CommentEntry entry) {
		this.activity = activity;
		this.entry = entry;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Taps are ignored while canRefresh is false. Option 0 calls likeComment with false for
		// this entry, and option 1 deletes the comment.
		if (activity.canRefresh) {
			switch (which) {
			case 0:
					ServerApi.likeComment(entry.getComment_id(), false, new CommentGoodCallback(activity, activity));
				break;
			case 1:
					// deleteComment takes no argument, so which comment it removes is up to the
					// activity. entry only supplies the id for the like.
					activity.deleteComment();
				break;
			}
		}
	}
}
