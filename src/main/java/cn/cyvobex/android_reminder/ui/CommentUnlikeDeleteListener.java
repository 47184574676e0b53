/*
 * Item listener for a two-option comment dialog. It calls likeComment with true and a
 * CommentUngoodCallback, or asks the activity to delete.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.DialogInterface;

import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.http.ServerApi;

final class CommentUnlikeDeleteListener implements DialogInterface.OnClickListener {
    final CommentActivity activity;
    private final CommentEntry entry;

    CommentUnlikeDeleteListener(CommentActivity activity, CommentEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dialog choices are ignored while canRefresh is false.
        if (!activity.canRefresh) {
            return;
        }
        // which is the item index: 0 takes back the like on this comment and 1 deletes it. Other
        // indexes do nothing.
        switch (which) {
        case 0:
            // entry supplies only the comment id, and the activity is passed to the callback
            // twice.
            ServerApi.likeComment(entry.getComment_id(), true,
                    new CommentUngoodCallback(activity, activity));
            break;
        case 1:
            // deleteComment takes no argument, so the activity decides which comment it removes.
            activity.deleteComment();
            break;
        }
    }
}
