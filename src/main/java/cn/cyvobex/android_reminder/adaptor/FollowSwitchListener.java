/*
 * Rechecks the balance whenever the follow switch changes. Passing null means no pay box is
 * unchecked when the total is too high; only the toast shows.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.widget.CompoundButton;

final class FollowSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final FriendListAdapter adapter;
    FollowSwitchListener(FriendListAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.selfScoreEnough(null);
    }

}
