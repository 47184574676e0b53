/*
 * Watches the base-name field of StuffEditActivity and starts a stuff search with a new
 * AutoStuffBaseNameCallback on each change. The activity field is package-visible so that callback
 * can reach the activity's views.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.cyvobex.android_reminder.http.ServerApi;

final class AutoStuffBaseNameWatcher implements TextWatcher {

	final StuffEditActivity activity;

	AutoStuffBaseNameWatcher(StuffEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Blank or whitespace-only input sends no request. Otherwise every change searches with
		// both trimmed fields and the brand flag set to false.
		if (!TextUtils.isEmpty(s.toString().trim())) {
			// The query reads both edit fields, not s. Every change sends its own request, and
			// whichever answer arrives last sets the dropdown.
			ServerApi
					.searchStuffs(activity.baseNameEdit.getText().toString().trim(),
							activity.brandNameEdit.getText().toString().trim(), false,
							new AutoStuffBaseNameCallback(this));
		}

	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {

	}
}
