/*
 * On the keyboard's Done action, adds the field's text as a tag and clears the field.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
	final CreateStyleActivity activity;

	EditorActionListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.addTag(v.getText().toString());
			v.setText("");
		}
		// Returning false means the event is not consumed, so the default editor handling still
		// runs.
		return false;
	}
}
