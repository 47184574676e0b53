/*
 * Keeps a habit's name in step with its name input and starts a server search for suggestions
 * whenever the typed text is not blank.
 */
package cn.cyvobex.android_reminder.adaptor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.cyvobex.android_reminder.http.ServerApi;

final class HabitNameWatcher implements TextWatcher {
	final CreatedHabitListAdapter adapter;
	int tempId;
	HabitViewHolder holder;
	
	public HabitNameWatcher(CreatedHabitListAdapter adapter, int tempId,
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
		// The raw text is stored on every change, even when blank. For example, "  " is saved as
		// the name but starts no search, while " run" is sent untrimmed.
		adapter.findHabitByTempId(tempId).setHabit_name(s.toString());
		if (!TextUtils.isEmpty(s.toString().trim())) {
			ServerApi.searchHabits(s.toString() , new HabitNameCallback(this));
		}

	}

}
