/*
 * Item listener for a three-option comment dialog. It calls likeComment with true and a
 * CommentUngoodCallback, and hands reply and delete to the activity.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.DialogInterface;

import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.http.ServerApi;

final class CommentUnlikeReplyDeleteListener implements DialogInterface.OnClickListener
{
  /**
   * Used only for its comment id in the first option. Reply and delete rely on the activity's own
   * state.
   */
  private final CommentEntry entry;
  final CommentActivity activity;

  CommentUnlikeReplyDeleteListener(CommentActivity activity, CommentEntry entry)
  {
    this.activity = activity;
    this.entry = entry;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // All options are ignored while canRefresh is false. The index follows the dialog item order:
    // 0 unlikes, 1 replies, 2 deletes.
    if (this.activity.canRefresh)
      switch (which)
      {
        case 0:
          ServerApi.likeComment(entry.getComment_id(), true, new CommentUngoodCallback(activity, activity));
          break;
        case 1:
          activity.startReply();
          break;
        case 2:
          activity.deleteComment();
          break;
      }
  }
}
