/*
 * Asks the server to set the current style to the opposite of activity.isPrivacy; the local flag
 * changes only in PrivacyChangeCallback when the request succeeds.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

import cn.cyvobex.android_reminder.http.ServerApi;

final class PrivacyToggleListener implements View.OnClickListener {
    final LifeStyleDetailActivity activity;

    PrivacyToggleListener(LifeStyleDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        ServerApi.setStylePrivate(activity.styleId, !activity.isPrivacy,
                new PrivacyChangeCallback(this));
    }
}
