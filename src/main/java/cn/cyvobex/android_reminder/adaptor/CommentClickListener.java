/*
 * Opens FriendInfoActivity for the author of the comment at one fixed row position, passing the
 * author id as the user_id extra.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.json.SessionManager;
import cn.cyvobex.android_reminder.ui.FriendInfoActivity;

final class CommentClickListener implements View.OnClickListener {

	private final int position;

	final CommentAdapter adapter;

	CommentClickListener(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens unless the session check reports a logged-in user.
		if (SessionManager.ensureLoggedIn(adapter.activity) == false) {
			return;
		}

		Intent intent = new Intent(adapter.activity, FriendInfoActivity.class);
		intent.putExtra("user_id", adapter.commentEntries.get(position)
				.getAuthor_id());
		adapter.activity.startActivity(intent);
	}
}
