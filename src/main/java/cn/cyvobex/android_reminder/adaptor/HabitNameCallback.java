/*
 * Handles the reply of a habit-name search started by HabitNameWatcher. It shows the parsed habits
 * as suggestions under the row's name input and, on completion, closes the dropdown when it is
 * marked open.
 */
package cn.cyvobex.android_reminder.adaptor;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.AutoHabitEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

import java.util.List;

final class HabitNameCallback extends ResultCallback {
	final HabitNameWatcher parent;
	HabitNameCallback(HabitNameWatcher parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(Object param) {
		String data = (String) param;
		System.out.println("onSuccess");
		// Parse or adapter errors are swallowed here, so super.onSuccess still runs even when no
		// suggestions are shown.
		try {
			
			List<AutoHabitEntry> habitEntries = ResponseParser.parseAutoHabitList(data);
			HabitAdapter autoCompleteAdapter = new HabitAdapter(
					this.parent.adapter.activity,
					R.layout.auto_complete_item, habitEntries);
			this.parent.holder.nameInput.setAdapter(autoCompleteAdapter);
			this.parent.holder.nameInput.showDropDown();
		} catch (Exception e) {
			
		}
		super.onSuccess(data);
	}

	@Override
	public final void onComplete() {
		// Looks the holder up again by tempId instead of using the watcher's captured holder.
		// Unlike the stuff callbacks, it leaves dropdownReady untouched.
		HabitViewHolder viewHolder = this.parent.adapter.findViewHolderByTempId(this.parent.tempId);
		if(!viewHolder.dropdownDismissed){
			viewHolder.nameInput.dismissDropDown();
			viewHolder.dropdownDismissed = true;
		}
		super.onComplete();
	}
}
