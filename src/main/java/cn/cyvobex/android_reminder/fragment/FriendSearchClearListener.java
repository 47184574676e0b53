package cn.cyvobex.android_reminder.fragment;

import android.view.View;

/**
 * 清空搜索输入栏按钮监听器
 */
final class FriendSearchClearListener implements View.OnClickListener {
    final HomeFriendFragment outer;

    FriendSearchClearListener(HomeFriendFragment father) {
        outer = father;
    }

    @Override
    public void onClick(View v) {
        // Setting empty text still notifies any TextWatcher on the field.
        outer.searchEdit.setText("");
    }
}
