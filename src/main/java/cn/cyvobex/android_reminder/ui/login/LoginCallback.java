/*
 * Wraps one sign-in request for LoginActivity. onStart shows the loading dialog and onComplete
 * hides it. In between, onSuccess parses the reply and, when a user comes back, calls onLoggedIn
 * with the stored login strings.
 */
package cn.cyvobex.android_reminder.ui.login;

import cn.cyvobex.android_reminder.entry.LoginData;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.cyvobex.android_reminder.json.ResponseParser;

/**
 * Answer of a sign-in: the loading dialog runs while it is sent; a signed-in answer goes to the
 * page with the login type (and, for an own account, the account and password) to keep. A refusal
 * is shown by the client as the server's message.
 */
final class LoginCallback extends ResultCallback<String> {
	final LoginActivity activity;
	/**
	 * Holds the varargs as given, for example {type, account, password} or {platform name}.
	 */
	private final String[] login;

	LoginCallback(LoginActivity activity, String... login) {
		super(activity);
		this.activity = activity;
		this.login = login;
	}

	@Override
	public final void onStart() {
		activity.showLoading(null);
		super.onStart();
	}

	@Override
	public final void onSuccess(String t) {
		LoginData loginData = ResponseParser.parseLoginData(t);
		// A reply that does not parse to LoginData leaves the page open; the base onSuccess still
		// runs.
		if (loginData != null) {
			activity.onLoggedIn(loginData, login);
		}
		super.onSuccess(t);
	}

	@Override
	public final void onComplete() {
		// The dialog is dismissed in onComplete, so it closes after both success and failure.
		activity.dismissLoading();
		super.onComplete();
	}
}
