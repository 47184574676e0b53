/*
 * Applies a personal info change locally once the request succeeds. The mode picks which value is
 * written to the user database and shown on screen, and the user sees a success or failure toast.
 */
package cn.cyvobex.android_reminder.ui;

import android.app.Activity;

import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ToastUtil;

final class PersonalInfoSaveCallback extends ResultCallback {

	final SettingPersonalInfoActivity activity;
	/**
	 * 0 saves the avatar URL, 1 the nickname and 2 the shout; any other value only shows the
	 * toast.
	 */
	private int mode;

	public PersonalInfoSaveCallback(SettingPersonalInfoActivity activity, Activity context, int mode) {
		super(context);
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public final void onSuccess(Object resultObj) {
		String result = (String) resultObj;
		switch (mode) {
		// Avatar changes update only the database, since no view here shows the avatar.
		case 0:
			UserDatabase.setAvatar(activity.avatarUrl);
			break;
		case 1:
			UserDatabase.setName(activity.nickname);
			activity.nameText.setText(activity.nickname);
			break;
		case 2:
			UserDatabase.setShout(activity.shout);
			activity.descText.setText(activity.shout);
			break;
		}
		
		ToastUtil.showToastText("修改成功！");
		super.onSuccess(result);
	}

	@Override
	public final void onMessage(String message) {
		ToastUtil.showToastText("抱歉,修改失败！");
		super.onMessage(message);
	}

}
