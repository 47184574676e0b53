/*
 * Debounces edits of a habit field so activity.updateRunnable runs once, 500 ms after the last
 * change; only onTextChanged acts.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class HabitEditTextWatcher implements TextWatcher {
    final HabitEditActivity activity;

    HabitEditTextWatcher(HabitEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // Each change cancels the pending run first, and blank or whitespace-only text leaves it
        // cancelled. Typing "a" then "ab" 300 ms apart gives one run, 500 ms after "ab".
        activity.handler.removeCallbacks(activity.updateRunnable);
        if (!TextUtils.isEmpty(s.toString().trim())) {
            activity.handler.postDelayed(activity.updateRunnable, 500);
        }
    }
}
