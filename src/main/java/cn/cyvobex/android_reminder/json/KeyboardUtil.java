/*
 * Static helpers around the input method service. getInputMethodManager looks the service up from
 * any Context, and hideSoftInput uses it to hide the keyboard of the window that owns the given
 * token, passing no flags.
 */
package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardUtil {

	public static InputMethodManager getInputMethodManager(Context context) {
		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void hideSoftInput(Context context, IBinder windowToken) {
		getInputMethodManager(context).hideSoftInputFromWindow(windowToken, 0);
	}
}
