/*
 * Copies the base-name input into the habit's currently selected Stuff. While the detail area is
 * visible, it also searches stuffs by the base-name and brand inputs for base-name suggestions.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.http.ServerApi;

import java.util.ArrayList;

final class StuffBaseNameWatcher implements TextWatcher {

	final CreatedHabitListAdapter adapter;
	int tempId;
	HabitViewHolder holder;
	
	public StuffBaseNameWatcher(CreatedHabitListAdapter adapter, int tempId,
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
			// Only an index between 0 and the list size minus one is used. The default -1, a null
			// list or an empty list stores nothing and searches nothing.
			if (holder.stuffIndex >= 0 && (holder.stuffIndex < stuffs.size())) {
				Stuff stuff = stuffs.get(holder.stuffIndex);
				stuff.setBasename(s.toString());
				// A blank base name such as "  " is still stored but starts no search, and none
				// starts while the detail area is hidden.
				if (!TextUtils.isEmpty(s.toString().trim())
						&& holder.detailLayout.getVisibility() == View.VISIBLE) {
					// Both inputs are sent trimmed, and the reply goes to BaseNameCallback.
					ServerApi.searchStuffs(holder.baseNameInput.getText().toString().trim(),holder.brandInput.getText().toString().trim(),false,new BaseNameCallback(this));
				}
			}
		}

	}

}
