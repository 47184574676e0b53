/*
 * Loads the friend info for the invite screen. onStart shows the default loading view, onSuccess
 * parses the response string and hands the result to both the activity and its adapter, and
 * onComplete hides loading and ends the list's loading state.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class FriendInfoCallback extends ResultCallback {

    final InviteFollowActivity activity;

    public FriendInfoCallback(InviteFollowActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissLoading();
        activity.friendList.onLoadComplete();
        // Re-enabled after every request; InviteFollowListListener switches it off again once the
        // last page is reached.
        activity.friendList.setLoadMoreEnabled(true);
        super.onComplete();
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
    }

    @Override
    public final void onStart() {
        activity.showDefaultLoading();
        super.onStart();
    }

    @Override
    public final void onSuccess(Object result) {
        activity.friendInfo = ResponseParser.parseFriendInfo((String) result);
        activity.adapter.setFriendInfo(activity.friendInfo);
        super.onSuccess(result);
    }
}
