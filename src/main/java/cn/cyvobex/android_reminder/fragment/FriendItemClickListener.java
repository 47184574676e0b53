/*
 * Opens the friend info screen for a tapped row of the friend fragment's list, passing that
 * friend's id as the "user_id" extra.
 */
package cn.cyvobex.android_reminder.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.ui.FriendInfoActivity;

/**
 * ListView item点击监听器，进入好友详情
 */
final class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFriendFragment fragment;

    FriendItemClickListener(HomeFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), FriendInfoActivity.class);
        // Row positions are one ahead of friends indexes, so the row at position 1 opens entry 0.
        intent.putExtra("user_id", fragment.friends.get(position - 1).getUser_id());
        fragment.startActivity(intent);
    }

}
