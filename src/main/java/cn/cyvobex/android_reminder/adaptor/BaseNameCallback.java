/*
 * Handles the reply of a base-name stuff search started by StuffBaseNameWatcher. It writes
 * suggestions into the watcher's row holder and, on completion, closes a dropdown that is marked
 * as still open.
 */
package cn.cyvobex.android_reminder.adaptor;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

import java.util.List;

final class BaseNameCallback extends ResultCallback {
	final StuffBaseNameWatcher parent;

	BaseNameCallback(StuffBaseNameWatcher parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(Object param) {
		// The response body arrives as Object and must be a String; any other type throws here.
		String data = (String) param;

		// Fills the base-name field with an AutoStuffAdapter built with false and opens its dropdown;
		// a parse exception skips super.onSuccess.
		List<AutoStuffEntry> autoStuffs = ResponseParser
				.parseAutoStuffList(data);
		AutoStuffAdapter autoCompleteAdapter = new AutoStuffAdapter(
				this.parent.adapter.activity, R.layout.auto_complete_item,
				false, autoStuffs);
		this.parent.holder.baseNameInput.setAdapter(autoCompleteAdapter);
		this.parent.holder.baseNameInput.showDropDown();
		super.onSuccess(data);
	}

	@Override
	public final void onComplete() {
		// Runs only when dropdownDismissed has been cleared. It then hides the dropdown and sets
		// both flags, so a second completion does nothing.
		if (!this.parent.holder.dropdownDismissed) {
			this.parent.holder.baseNameInput.dismissDropDown();
			this.parent.holder.dropdownDismissed = true;
			this.parent.holder.dropdownReady = true;
		}
		super.onComplete();
	}
}
