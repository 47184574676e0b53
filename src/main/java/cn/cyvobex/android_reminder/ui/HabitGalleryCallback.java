/*
 * Appends one parsed gallery from each successful response to the personal habit detail's
 * galleries list, then refreshes the gallery's visibility; the start, complete and message hooks
 * only delegate to ResultCallback.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class HabitGalleryCallback extends ResultCallback {
    final PersonalHabitsDetailActivity activity;

    HabitGalleryCallback(PersonalHabitsDetailActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        super.onComplete();
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onSuccess(Object result) {
        // Adds rather than replaces, so earlier entries stay in the list.
        activity.galleries.add(ResponseParser.parseGallery((String) result));
        activity.updateGalleryVisibility();
        super.onSuccess(result);
    }
}
