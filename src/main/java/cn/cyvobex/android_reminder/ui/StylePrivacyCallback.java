/*
 * Reads whether the style is private from the response. If the screen is still open, it shows the
 * title bar's add button with the private or public icon and wires it to the privacy toggle
 * listener. isPrivacy is stored even while the activity is finishing; only the view changes are
 * skipped.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

final class StylePrivacyCallback extends ResultCallback {
    final LifeStyleDetailActivity activity;

    StylePrivacyCallback(LifeStyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(String message) {
        super.onMessage(message);
    }

    @Override
    public final void onSuccess(Object result) {
        activity.isPrivacy = ResponseParser
                .parseIsPrivate((String) result);
        if (!activity.isFinishing()) {
            activity.titleBar
                    .setAddButtonImage(activity.isPrivacy ? R.drawable.setting_private
                            : R.drawable.setting_public);
            activity.titleBar.setAddButtonVisibility(View.VISIBLE);
            // Set only after the flag has been read, so a toggle here starts from the value just
            // received.
            activity.titleBar.addButton.setOnClickListener(LifeStyleDetailActivity
                    .getPrivacyListener(activity));
        }
        super.onSuccess(result);
    }
}
