/*
 * Behaves like LoginActivity, with one addition: after the layout is set, onCreate shows the
 * login_invalid_retry toast, so the toast appears again each time the activity is recreated.
 */
package cn.cyvobex.android_reminder.ui.login;

import android.os.Bundle;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.ToastUtil;

/**
 * Sign-in page opened when the session has expired: the other pages have closed (relogin
 * broadcast), this one tells why and signs in again as LoginActivity does.
 */
public class LoginReActivity extends LoginActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ToastUtil.showToastRes(R.string.login_invalid_retry);
	}
}
