/*
 * Clears the search input on click. The fragment's text watcher then sees empty text and hides
 * this button.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
	final SearchFragment fragment;

	ClearTextListener(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	@Override
	public final void onClick(View v) {
		this.fragment.searchInput.setText("");
	}
}
