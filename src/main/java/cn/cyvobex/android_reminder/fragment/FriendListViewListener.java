/*
 * Links the friend fragment's pull list to its data: pulling down reloads friends from the server,
 * while pulling up switches load-more off.
 */
package cn.cyvobex.android_reminder.fragment;

import com.ab.view.listener.AbOnListViewListener;

/**
 * 列表监听器，添加下拉进行刷新的事件
 */
final class FriendListViewListener implements AbOnListViewListener {
    final HomeFriendFragment fragment;

    FriendListViewListener(HomeFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // 好友列表的上拉加载自动关闭
        fragment.listView.setLoadMoreEnabled(false);
    }

    @Override
    public void onRefresh() {
        // FriendLoadCallback's onComplete later stops the refresh indicator.
        fragment.requestFriends();
    }
}
