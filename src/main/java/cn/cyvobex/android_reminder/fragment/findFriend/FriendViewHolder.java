/*
 * Holds a search row's avatar, name and invite views, so a recycled row does not have to look them
 * up again.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
	ImageView avatarView;
	TextView nameView;
	Button inviteButton;

	final SearchFragment fragment;

	FriendViewHolder(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}
}
