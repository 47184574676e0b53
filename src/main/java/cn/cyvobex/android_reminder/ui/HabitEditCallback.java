/*
 * Fetches a habit for editing: default loading is shown on start and dismissed on complete, and
 * the parsed habit fills the form on success.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class HabitEditCallback extends ResultCallback {
    final HabitEditActivity activity;

    /**
     * No context is passed up, unlike the callbacks that take an Activity, so ResultCallback's
     * no-argument constructor runs.
     */
    HabitEditCallback(HabitEditActivity activity) {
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
        activity.showDefaultLoading();
        super.onStart();
    }

    @Override
    public final void onSuccess(Object result) {
        // The parsed response replaces activity.originalHabit as a whole; fillForm runs afterwards so the
        // form shows the new habit.
        activity.originalHabit = ResponseParser.parseHabitEdit((String) result);
        activity.fillForm();
        super.onSuccess(result);
    }
}
