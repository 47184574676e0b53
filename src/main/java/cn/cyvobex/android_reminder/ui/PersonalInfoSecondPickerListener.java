/*
 * Confirms the description dialog. It stores the dialog's text as the shout, closes the popup and
 * submits with change code 2, the value PersonalInfoSaveCallback uses for the shout.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

final class PersonalInfoSecondPickerListener implements View.OnClickListener {

	final SettingPersonalInfoActivity activity;

	PersonalInfoSecondPickerListener(SettingPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.shout = activity.descDialog.getInputText();
		activity.descDialog.popup.dismiss();
		activity.changeCode = 2;
		activity.submitInfo();
	}

}
