/*
 * Keeps the style's name in step with the name field: after each edit, the whole current text is
 * written to styleData.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class StyleNameWatcher implements TextWatcher {

	final CreateStyleActivity activity;

	StyleNameWatcher(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// styleData must exist before the first edit. StyleEditCallback replaces styleData, so
		// edits made after loading go to the new object.
		activity.styleData.setName(s.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
