/*
 * Click listener for the retry view of LifeStyleDetailActivity. It reloads the detail using the
 * activity's styleId field and shows the default loading view first.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

import cn.cyvobex.android_reminder.http.ServerApi;

/**
 * Hides the retry view that a failed detail load showed and asks for the style's detail again.
 */
final class RetryClickListener implements View.OnClickListener {
    final LifeStyleDetailActivity activity;

    RetryClickListener(LifeStyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        v.setVisibility(View.GONE);
        activity.showDefaultLoading();
        // styleId is read at click time, and StyleSaveCallback gets the activity in both
        // parameters.
        ServerApi.getStyleDetail(activity.styleId, new StyleSaveCallback(activity, activity));
    }
}
