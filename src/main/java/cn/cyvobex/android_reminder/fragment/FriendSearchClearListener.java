/*
 * Empties the friend fragment's search field when the clear button is tapped.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

/**
 * 清空搜索输入栏按钮监听器
 */
final class FriendSearchClearListener implements View.OnClickListener {
    final HomeFriendFragment fragment;

    FriendSearchClearListener(HomeFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEdit.setText("");
    }
}
