/*
 * Copies the brand input into the habit's currently selected Stuff. While the detail area is
 * visible, it also searches stuffs by the base-name and brand inputs for brand suggestions.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.http.ServerApi;

import java.util.ArrayList;

final class StuffBrandWatcher implements TextWatcher {

	final CreatedHabitListAdapter adapter;
	int tempId;
	HabitViewHolder holder;

	public StuffBrandWatcher(CreatedHabitListAdapter adapter, int tempId,
			HabitViewHolder holder) {
		super();
		this.adapter = adapter;
		this.tempId = tempId;
		this.holder = holder;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		ArrayList<Stuff> stuffs = adapter.findHabitByTempId(tempId).getStuffs();
		if (stuffs != null && stuffs.size() > 0) {
			// Stores only for an index within the stuff list. The default -1, a null list or an
			// empty list stores nothing and searches nothing.
			if (holder.stuffIndex >= 0 && (holder.stuffIndex < stuffs.size())) {
				Stuff stuff = stuffs.get(holder.stuffIndex);
				stuff.setBrand(s.toString());
				// A blank brand such as "  " is still stored but starts no search, and none starts
				// while the detail area is hidden.
				if (!TextUtils.isEmpty(s.toString().trim())
						&& holder.detailLayout.getVisibility() == View.VISIBLE) {
					// Unlike the base-name watcher, the search is sent with true, and its reply
					// goes to BrandCallback.
					ServerApi.searchStuffs(holder.baseNameInput.getText().toString().trim(),holder.brandInput.getText().toString().trim(),true,new BrandCallback(this));
				}
			}
		}
	
    }
}
