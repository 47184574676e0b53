/*
 * Pages the invite screen's friend list: refresh resets paging and reloads from the start, and
 * load-more fetches the next page while one remains.
 */
package cn.cyvobex.android_reminder.ui;

import com.ab.view.listener.AbOnListViewListener;

final class InviteFollowListListener implements AbOnListViewListener {
    final InviteFollowActivity activity;

    InviteFollowListListener(InviteFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // With pageIndex 3 and pageSize 3 nothing loads and load-more is switched off.
        if (activity.pageIndex < activity.pageSize) {
            activity.loadFriends();
        } else {
            activity.friendList.setLoadMoreEnabled(false);
        }
    }

    @Override
    public final void onRefresh() {
        InviteFollowActivity.resetPaging(activity);
        activity.loadFriends();
    }
}
