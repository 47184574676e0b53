/*
 * Parses the reply into LoginData, copies name, shout and avatar into UserDatabase, and then calls
 * notifyDataSetChanged on the activity's navigationAdapter so the menu is redrawn.
 */
package cn.cyvobex.android_reminder.ui.abs;

import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.LoginData;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

/**
 * The signed-in user's info (/app-user/get-info): kept in the user database and shown at the top
 * of the side menu.
 */
final class UserInfoCallback extends ResultCallback<String> {
	final AbsHomeActivity activity;

	UserInfoCallback(AbsHomeActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(String t) {
		LoginData user = ResponseParser.parseLoginData(t);
		// If the reply cannot be parsed, nothing is stored or redrawn.
		if (user != null) {
			UserDatabase.setName(user.getName());
			UserDatabase.setShout(user.getShout());
			UserDatabase.setAvatar(user.getAvatar());
			activity.navigationAdapter.notifyDataSetChanged();
		}
		// The base onSuccess runs whether or not parsing gave a user.
		super.onSuccess(t);
	}
}
