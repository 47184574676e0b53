/*
 * Reports the outcome of a friend deletion started by PersonalDeleteClickListener: on success it
 * updates the personal fragment's friend action label and shows a toast, and on a server message
 * it shows a failure toast.
 */
package cn.cyvobex.android_reminder.fragment;

import android.app.Activity;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ToastUtil;

/**
 * 删除好友的回调
 */
final class PersonalDeleteCallback extends ResultCallback {
    final PersonalDeleteClickListener listener;

    PersonalDeleteCallback(PersonalDeleteClickListener listener, Activity context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object response) {
        final String result = (String) response;
        // The fragment is reached through the listener that created this callback.
        listener.fragment.friendActionText.setText(R.string.profile_unfollow);
        ToastUtil.showToastRes(R.string.delete_friend_success);
        super.onSuccess(result);
    }

    @Override
    public void onMessage(String message) {
        // A server message here counts as a failed deletion, shown before the base class handles
        // the message.
        ToastUtil.showToastRes(R.string.delete_fail);
        super.onMessage(message);
    }

}
