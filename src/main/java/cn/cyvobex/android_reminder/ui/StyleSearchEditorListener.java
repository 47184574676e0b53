/*
 * Starts a style search when the keyboard's search action is pressed with non-empty text.
 */
package cn.cyvobex.android_reminder.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class StyleSearchEditorListener implements TextView.OnEditorActionListener {

	final SearchStyleActivity activity;

	StyleSearchEditorListener(SearchStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView inputView, int actionId,
			KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.keyword = inputView.getText().toString();
			if (!TextUtils.isEmpty(activity.keyword)) {
				// Resetting page and totalPages makes the search callback clear earlier results
				// before it adds the first page.
				activity.page = 0;
				activity.totalPages = 0;
				activity.search(activity.keyword);
				// The keyboard is hidden only after a search has started.
				activity.inputManager.hideSoftInputFromWindow(
						inputView.getWindowToken(), 0);
			}
		}
		// Returning false leaves the action unconsumed, so default handling still applies.
		return false;
	}
}
