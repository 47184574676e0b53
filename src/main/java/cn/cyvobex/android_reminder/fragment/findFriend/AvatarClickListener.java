/*
 * Click listener for a search result's avatar. It opens FriendInfoActivity for the friend at the
 * stored position and passes that friend's user id as the "user_id" extra.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.content.Intent;
import android.view.View;

import cn.cyvobex.android_reminder.ui.FriendInfoActivity;

final class AvatarClickListener implements View.OnClickListener {
	final FriendListAdapter adapter;
	private final int position;

	AvatarClickListener(FriendListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.fragment.getAbsActivity(),
				FriendInfoActivity.class);
		// The list is read when the click happens, so the position must still be valid in
		// friendItems at that time.
		intent.putExtra("user_id", this.adapter.fragment.friendItems
				.get(this.position).getUser_id());
		this.adapter.fragment.getAbsActivity().startActivity(intent);
	}
}
