/*
 * Receives the result of a stuff search and marks every parsed entry as a brand suggestion. It
 * then shows the entries as the drop-down of the activity's brand field. On completion it closes
 * that drop-down once, if an item pick has cleared the keep flag.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.adaptor.AutoStuffAdapter;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

import java.util.List;

final class AutoStuffNameCallback extends ResultCallback {

	final AutoStuffNameWatcher watcher;

	AutoStuffNameCallback(AutoStuffNameWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public final void onSuccess(Object data) {
		final String result = (String) data;
		List<AutoStuffEntry> stuffs = ResponseParser.parseAutoStuffList(result);

		// A null or empty list skips the marking, but the adapter is still built with that list.
		if (stuffs != null && stuffs.size() > 0) {
			for (AutoStuffEntry stuffEntry : stuffs) {
				stuffEntry.setBrand(true);
			}
		}

		// A new adapter replaces the old one on each response, so the drop-down shows only the
		// latest results.
		final AutoStuffAdapter adapter = new AutoStuffAdapter(watcher.activity,
				R.layout.layout_auto_stuff_list_item, true, stuffs);
		watcher.activity.brandNameEdit.setAdapter(adapter);
		watcher.activity.brandNameEdit.showDropDown();
		super.onSuccess(result);
	}

	@Override
	public final void onComplete() {
		// A false flag means a suggestion was just picked. The drop-down is dismissed once, and
		// the flag is set back to true so later results stay shown.
		if (!watcher.activity.keepBrandNameDropDown) {
			watcher.activity.brandNameEdit.dismissDropDown();
			watcher.activity.keepBrandNameDropDown = true;
		}
		super.onComplete();
	}
	
}
