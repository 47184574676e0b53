/*
 * Saves the push switch state under push_switch in the shared settings preferences each time the
 * switch is toggled.
 */
package cn.cyvobex.android_reminder.ui;

import android.widget.CompoundButton;

import cn.cyvobex.android_reminder.json.SettingsStore;

final class SettingPushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;
	
	SettingPushSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// commit writes synchronously and returns only after the write finishes.
		SettingsStore.getSettingPrefs().edit()
				.putBoolean("push_switch", isChecked).commit();
	}

}
