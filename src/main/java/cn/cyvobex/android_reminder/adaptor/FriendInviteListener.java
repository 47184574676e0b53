/*
 * Reacts to a friend row's invite box. It stores the new invite state for the friend at the
 * captured position, clears that friend's pay flag and redraws the row's score, so a newly invited
 * friend always starts unpaid.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.CompoundButton;

final class FriendInviteListener implements CompoundButton.OnCheckedChangeListener {
    final FriendListAdapter adapter;
    private final int position;
    private final FriendViewHolder holder;


    FriendInviteListener(FriendListAdapter adapter, int position, FriendViewHolder holder) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.friends.get(position).setInviteFriend(isChecked);
        adapter.friends.get(position).setPayForFriend(false);
        adapter.updateScoreUI(holder, position);
    }

}
