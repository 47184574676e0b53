package cn.cyvobex.android_reminder.adaptor;

import android.widget.CompoundButton;

final class FriendPayListener implements CompoundButton.OnCheckedChangeListener {
    final FriendListAdapter adapter;
    private final int position;
    private final FriendViewHolder holder;


    FriendPayListener(FriendListAdapter adapter, int position, FriendViewHolder holder) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.friends.get(position).setPayForFriend(isChecked);
        // When the balance does not cover a check, selfScoreEnough unchecks the box; Android does
        // not call this listener again from inside itself, so the friend is marked not paid for
        // here. Then the row is redrawn.
        if(isChecked && !adapter.selfScoreEnough(holder)){
            adapter.friends.get(position).setPayForFriend(false);
        }
        adapter.updateScoreUI(holder, position);
    }

}
