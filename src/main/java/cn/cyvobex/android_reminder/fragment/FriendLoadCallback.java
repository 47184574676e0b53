/*
 * Receives the server response for the friend list, hands the raw string to the fragment to
 * rebuild its data, and ends the list's loading state once the request finishes.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;

/**
 * 从服务器加载好友数据的回调
 */
final class FriendLoadCallback extends ResultCallback {
    final HomeFriendFragment fragment;

    FriendLoadCallback(HomeFriendFragment fragment, Activity context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // The fragment parses and shows the data before the base class handles the same result.
        fragment.refreshFriends(result);
        super.onSuccess(result);
    }

    @Override
    public void onComplete() {
        // Runs when the request finishes, so the pull indicator stops.
        fragment.listView.stopLoading();
        super.onComplete();
    }
}
