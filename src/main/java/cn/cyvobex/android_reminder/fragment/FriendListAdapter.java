/*
 * Binds friend entries to rows of the friend list, inflating a row layout once and caching its
 * child views in a FriendViewHolder stored as the view's tag. Each bind loads the avatar through
 * the fragment's activity, sets the name and hides the row's action button.
 */
package cn.cyvobex.android_reminder.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.FriendInfo.FriendItem;

import java.util.List;

/**
 * 好友的列表适配器
 */
final class FriendListAdapter extends BaseAdapter {

    final HomeFriendFragment fragment;

    public FriendListAdapter(HomeFriendFragment fragment, List<FriendItem> items) {
        super();
        this.fragment = fragment;
        this.items = items;
    }

    /**
     * Replaced wholesale by setItems; the adapter holds the caller's list rather than a copy, so
     * the caller must call notifyDataSetChanged itself after changes.
     */
    private List<FriendItem> items;

    public void setItems(List<FriendItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        FriendViewHolder holder;

        // Only a fresh row does the inflate and findViewById work; a recycled row reuses the
        // holder saved in its tag.
        if (convertView == null) {
            holder = new FriendViewHolder(fragment);

            // Inflating with a null parent means the layout's root layout params are not applied
            // from the container.
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_friend_request, null);

            holder.avatarView = convertView.findViewById(R.id.friend_avatar);
            holder.nameView = convertView.findViewById(R.id.friend_name);
            holder.actionButton = convertView.findViewById(R.id.accept);

            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }

        // 加载图片
        fragment.getAbsActivity().loadImageIfChanged(holder.avatarView, items.get(position).getAvatar(), DuoCApp.defaultOptions);
        // The shared friend request layout has an accept button that this list never shows, so it
        // is hidden on every bind.
        holder.actionButton.setVisibility(View.GONE);
        holder.nameView.setText(items.get(position).getName());
        return convertView;
    }
}
