/*
 * Keeps the style's day count in step with a text field and falls back to 30 days when the field
 * is cleared.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class DaysTextWatcher implements TextWatcher {
	final CreateStyleActivity activity;

	DaysTextWatcher(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s.toString()))
			activity.styleData.setDays(30);
		else {
			// Integer.valueOf throws NumberFormatException for text that is not a plain integer,
			// including a number too large for an int.
			activity.styleData.setDays(Integer.valueOf(s.toString()));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
