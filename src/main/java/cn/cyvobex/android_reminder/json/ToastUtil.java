/*
 * Shows long toasts from a string resource or from raw text, using the application instance as
 * context so callers need none.
 */
package cn.cyvobex.android_reminder.json;

import android.widget.Toast;

import cn.cyvobex.android_reminder.DuoCApp;

public final class ToastUtil {
    public static void showToastRes(int msgId) {
        Toast.makeText(DuoCApp.getInstance(), msgId, Toast.LENGTH_LONG).show();
    }

    public static void showToastText(String msg) {
        Toast.makeText(DuoCApp.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
