/*
 * Confirms the nickname dialog. It stores the dialog's text as the nickname, closes the popup and
 * submits with change code 1, the value PersonalInfoSaveCallback uses for names.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

final class PersonalInfoFirstPickerListener implements View.OnClickListener {

	final SettingPersonalInfoActivity activity;

	PersonalInfoFirstPickerListener(SettingPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.nickname = activity.nameDialog.getInputText();
		activity.nameDialog.popup.dismiss();
		activity.changeCode = 1;
		activity.submitInfo();
	}

}
