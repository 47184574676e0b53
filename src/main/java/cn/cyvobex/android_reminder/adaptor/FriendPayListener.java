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
        // Unchecking always redraws. Checking redraws only if the balance covers it. Otherwise
        // selfScoreEnough unchecks the box, which calls this listener again with false.
        if(!isChecked || adapter.selfScoreEnough(holder)){
            adapter.updateScoreUI(holder, position);
        }
    }

}
