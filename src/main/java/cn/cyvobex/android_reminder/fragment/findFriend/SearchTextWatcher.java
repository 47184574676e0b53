/*
 * Restarts the search on every text change. Paging is first reset to the not-yet-searched state.
 * Non-empty text then loads page 1, shows the clear button and flips to the results child; empty
 * text hides the button and shows child 0.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	final SearchFragment fragment;

	SearchTextWatcher(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Reset first, so loadNextPage sees totalPages -1 and asks for page 1.
		this.fragment.currentPage = 1;
		this.fragment.totalPages = -1;
		if (!TextUtils.isEmpty(s.toString())) {
			this.fragment.loadNextPage();
			this.fragment.clearButton.setVisibility(View.VISIBLE);
			this.fragment.viewFlipper.setDisplayedChild(1);
		} else {
			this.fragment.clearButton.setVisibility(View.GONE);
			this.fragment.viewFlipper.setDisplayedChild(0);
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
