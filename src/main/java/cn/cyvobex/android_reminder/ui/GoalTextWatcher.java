/*
 * Writes the goal field's full text into the style data after each edit. The other two TextWatcher
 * callbacks do nothing.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class GoalTextWatcher implements TextWatcher {
	final CreateStyleActivity activity;

	GoalTextWatcher(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// An emptied field stores an empty string, not null.
		activity.styleData.setGoal(s.toString());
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
