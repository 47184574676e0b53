/*
 * Click listener that holds its FindFriendsActivity and starts FindContactFriend from it, without
 * waiting for a result.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens FindContactFriend, finding friends in the phone's contacts, from the find-friends header.
 */
final class FindContactClickListener implements View.OnClickListener {
	final FindFriendsActivity activity;

	FindContactClickListener(FindFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, FindContactFriend.class));
	}
}
