/*
 * Click handler bound to a list position. The friend is looked up in the fragment's friendItems at
 * click time, so the list must still hold that position when the tap arrives.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.view.View;

import cn.cyvobex.android_reminder.http.ServerApi;

/**
 * Sends a friend request (/app-friends/add) to the search result at the bound position.
 */
final class InviteClickListener implements View.OnClickListener {
	final FriendListAdapter adapter;
	private final int position;

	InviteClickListener(FriendListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		ServerApi.addFriend(this.adapter.fragment.friendItems.get(this.position).getUser_id());
	}
}
