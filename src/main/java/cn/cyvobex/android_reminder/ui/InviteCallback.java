/*
 * Sends an invite from the invite-follow screen, with a loading view between start and complete.
 * onFailure and onMessage both show the same failure toast, so a server message and a transport
 * error look alike to the user.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ToastUtil;

final class InviteCallback extends ResultCallback {

    final InviteFollowActivity activity;

    InviteCallback(InviteFollowActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissLoading();
        super.onComplete();
    }

    @Override
    public final void onFailure(Throwable error, int httpCode, String msg) {
        ToastUtil.showToastText("邀请失败");
        super.onFailure(error, httpCode, msg);
    }

    @Override
    public final void onMessage(String message) {
        ToastUtil.showToastText("邀请失败");
        super.onMessage(message);
    }

    @Override
    public final void onStart() {
        activity.showDefaultLoading();
        super.onStart();
    }

    @Override
    public final void onSuccess(Object result) {
        ToastUtil.showToastText("邀请成功");
        // After the success toast the activity is finished with the negation of isMyPersonal as
        // its result.
        InviteFollowActivity.finishWithResult(activity, !activity.isMyPersonal);
        super.onSuccess(result);
    }
}
