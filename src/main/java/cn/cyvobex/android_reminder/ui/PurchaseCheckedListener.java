/*
 * Recomputes the purchase screen's enabled state whenever the attached button's checked state
 * changes.
 */
package cn.cyvobex.android_reminder.ui;

import android.widget.CompoundButton;

final class PurchaseCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final PurchaseActivity activity;
	
	PurchaseCheckedListener(PurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.updateEnableState();
	}

}
