package cn.cyvobex.android_reminder.adaptor;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

import java.util.List;

final class BrandCallback extends ResultCallback {
	final StuffBrandWatcher parent;
	BrandCallback(StuffBrandWatcher parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(Object param) {
		// Results fill the brand field with an AutoStuffAdapter built with true and open its dropdown;
		// a parse exception here is not caught, so super.onSuccess is skipped.
		String data = (String) param;
		List<AutoStuffEntry> autoStuffs = ResponseParser.parseAutoStuffList(data);
		AutoStuffAdapter autoCompleteAdapter = new AutoStuffAdapter(
				this.parent.adapter.activity, R.layout.auto_complete_item,
				true, autoStuffs);
		this.parent.holder.brandInput
				.setAdapter(autoCompleteAdapter);
		this.parent.holder.brandInput.showDropDown();
		super.onSuccess(data);
	}

	@Override
	public final void onMessage(String msg) {
		super.onMessage(msg);
	}

	@Override
	public final void onComplete() {
		// Dismisses only while dropdownDismissed is false, then sets both dropdown flags to true.
		if (!this.parent.holder.dropdownDismissed) {
			this.parent.holder.brandInput.dismissDropDown();
			this.parent.holder.dropdownDismissed = true;
			this.parent.holder.dropdownReady = true;
		}
		super.onComplete();
	}
}
