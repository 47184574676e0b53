/*
 * Drives a habit edit commit: a fixed loading text is shown on start and dismissed on complete.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;

final class HabitCommitCallback extends ResultCallback {
    final HabitEditActivity activity;

    HabitCommitCallback(HabitEditActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.dismissLoading();
        super.onComplete();
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
    }

    @Override
    public final void onStart() {
        activity.showLoading("修改中...");
        super.onStart();
    }

    @Override
    public final void onSuccess(Object result) {
        // On success, posts the empty message 20090 to the activity's handler 100 ms later rather
        // than acting here, so the handler processes it after this callback has returned.
        activity.handler.sendEmptyMessageDelayed(20090, 100);
        super.onSuccess(result);
    }
}
