/*
 * Caches one friend row's views, filled by FriendListAdapter.getView and kept in the row's tag.
 * The invite and pay listeners take it to redraw that row.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class FriendViewHolder {
    final FriendListAdapter adapter;
    ImageView avatarView;
    TextView nameView;
    TextView scoreView;
    TextView hintView;
    CheckBox inviteCheck;
    CheckBox payCheck;
    
    FriendViewHolder(FriendListAdapter adapter){
        this.adapter = adapter;
    }
    
}
