/*
 * List adapter that shows the fragment's friendItems as search results. getView reuses recycled
 * rows through a FriendViewHolder kept as the row's tag. It fills the avatar and name from the
 * item at the position, then attaches new invite and avatar listeners that remember that position.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyvobex.android_reminder.R;

final class FriendListAdapter extends BaseAdapter {
	final SearchFragment fragment;

	FriendListAdapter(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty; getItem and getView assume the list is set.
		return this.fragment.friendItems == null ? 0 : this.fragment.friendItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.fragment.friendItems.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder viewHolder;
		// Only a new row inflates the layout and looks up its three views. A recycled row takes
		// them from its tag.
		if (convertView == null) {
			viewHolder = new FriendViewHolder(fragment);
			convertView = this.fragment.getAbsActivity().getLayoutInflater()
					.inflate(R.layout.friend_search_item, null);
			viewHolder.avatarView = convertView
					.findViewById(R.id.search_item_avatar);
			viewHolder.nameView = convertView
					.findViewById(R.id.search_item_name);
			viewHolder.inviteButton = convertView
					.findViewById(R.id.search_item_invite);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FriendViewHolder) convertView.getTag();
		}
		this.fragment.getAbsActivity().loadImageIfChanged(viewHolder.avatarView,
				fragment.friendItems.get(position).getAvatar());
		viewHolder.nameView.setText(fragment.friendItems.get(position).getName());
		// Listeners are replaced on every bind, so a recycled row acts on its new position and not
		// on the one it was first built for.
		viewHolder.inviteButton
				.setOnClickListener(new InviteClickListener(this, position));
		viewHolder.avatarView
				.setOnClickListener(new AvatarClickListener(this, position));
		return convertView;
	}
}
