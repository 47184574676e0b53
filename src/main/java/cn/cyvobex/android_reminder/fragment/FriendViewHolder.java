/*
 * Caches the avatar, name and action button of one friend row so a recycled row skips
 * findViewById.
 */
package cn.cyvobex.android_reminder.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 好友列表ListView 的Item Holder
 */
final class FriendViewHolder {
    final HomeFriendFragment fragment;

    FriendViewHolder(HomeFriendFragment fragment) {
        this.fragment = fragment;
    }

    ImageView avatarView;
    TextView nameView;
    Button actionButton;
}
