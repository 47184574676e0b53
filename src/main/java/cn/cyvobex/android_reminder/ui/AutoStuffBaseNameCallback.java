/*
 * Receives base-name search results for AutoStuffBaseNameWatcher and reaches StuffEditActivity
 * through the watcher's activity field. onSuccess replaces the dropdown adapter with the parsed
 * entries and opens the dropdown. onComplete may close it again, depending on
 * keepBaseNameDropDown.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.AutoStuffAdapter;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

import java.util.List;

final class AutoStuffBaseNameCallback extends ResultCallback {

	final AutoStuffBaseNameWatcher watcher;

	AutoStuffBaseNameCallback(AutoStuffBaseNameWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public final void onSuccess(Object data) {
		// The raw response arrives as a String and is parsed into entries.
		final String result = (String) data;
		List<AutoStuffEntry> stuffs = ResponseParser.parseAutoStuffList(result);

		// Unlike the brand search, entries are not marked as brands. They fill the base-name
		// dropdown.
		final AutoStuffAdapter adapter = new AutoStuffAdapter(watcher.activity,
				R.layout.layout_auto_stuff_list_item, false, stuffs);
		watcher.activity.baseNameEdit.setAdapter(adapter);
		watcher.activity.baseNameEdit.showDropDown();
		// The original string is passed on to the base class.
		super.onSuccess(result);
	}

	@Override
	public final void onComplete() {
		// This is a one-shot flag cleared by item clicks. The next completion closes the dropdown
		// and sets the flag again.
		if (!watcher.activity.keepBaseNameDropDown) {
			watcher.activity.baseNameEdit.dismissDropDown();
			watcher.activity.keepBaseNameDropDown = true;
		}
		super.onComplete();
	}
}
