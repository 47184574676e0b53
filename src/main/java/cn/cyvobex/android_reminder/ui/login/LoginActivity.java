/*
 * Collects the credentials and sends one sign-in request per attempt. Each request gets a
 * LoginCallback that carries the login type and, for a local account, the account and password. A
 * successful reply calls onLoggedIn. onLoggedIn stores the user in DuoCApp.loginData and
 * UserDatabase, passes the login strings to LoginHelper.saveLogin, and then decides from the
 * intent extras whether to just finish or to open HomeActivity. The share SDK reports QQ and Weibo
 * authorizations back to this class, because it is registered as their PlatformActionListener.
 */
package cn.cyvobex.android_reminder.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.LoginData;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.LoginHelper;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.ui.ForgetPwdActivity;
import cn.cyvobex.android_reminder.ui.HomeActivity;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import java.util.HashMap;

/**
 * Sign-in page: account and password (/app-user/local-login), or QQ and Weibo through the share
 * SDK (/app-user/open-login). A signed-in user goes on to the home page, or back to the page that
 * asked for the sign-in (SessionManager.ensureLoggedIn).
 */
public class LoginActivity extends AbsActivity implements PlatformActionListener {
	private EditText accountInput;
	private EditText passwordInput;
	private View loginButton;
	private View qqButton;
	private View sinaButton;
	private View forgetButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}

	@Override
	protected void initViews() {
		accountInput = findViewById(R.id.login_account_input);
		passwordInput = findViewById(R.id.login_password_input);
		loginButton = findViewById(R.id.login_button);
		qqButton = findViewById(R.id.login_qq_button);
		sinaButton = findViewById(R.id.login_sina_button);
		forgetButton = findViewById(R.id.login_forget_button);
	}

	@Override
	protected void initListeners() {
		loginButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		forgetButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == loginButton) {
			// The account is trimmed but the password is not, so spaces in a password are sent as
			// typed.
			String account = accountInput.getText().toString().trim();
			String password = passwordInput.getText().toString();
			// An account of only spaces trims to "" and is refused here with a toast, so no
			// request is made.
			if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
				ToastUtil.showToastRes(R.string.login_empty);
				return;
			}
			RequestParams params = new RequestParams();
			// The account field goes to the server under the key "email", whatever form the user
			// typed.
			params.put("email", account);
			params.put("passwd", password);
			// The three strings become LoginCallback's login array and are handed to
			// LoginHelper.saveLogin when the sign-in succeeds.
			new AppHttpClient().sendPost(Constants.LOGIN_DUOC, params,
					new LoginCallback(this, Constants.DUOC_LOGIN, account, password));
		} else if (v == qqButton) {
			authorize(QZone.NAME);
		} else if (v == sinaButton) {
			authorize(SinaWeibo.NAME);
		} else if (v == forgetButton) {
			startActivity(new Intent(this, ForgetPwdActivity.class));
		}
	}

	private void authorize(String platformName) {
		Platform platform = ShareSDK.getPlatform(this, platformName);
		// The listener must be set before authorize so that onComplete, onError or onCancel reach
		// this activity.
		platform.setPlatformActionListener(this);
		platform.authorize();
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		RequestParams params = new RequestParams();
		// The platform name is sent as stype and is also the only login string given to the
		// callback, so no password is stored for open logins.
		params.put("stype", platform.getName());
		params.put("openid", platform.getDb().getUserId());
		params.put("token", platform.getDb().getToken());
		// nickname and icon come from the platform's result map; the casts assume both are
		// strings.
		params.put("nickname", (String) result.get("nickname"));
		params.put("avatar", (String) result.get("icon"));
		new AppHttpClient().sendPost(Constants.LOGIN_OPEN, params,
				new LoginCallback(this, platform.getName()));
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		ToastUtil.showToastRes(R.string.login_fail);
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	/**
	 * Keeps the signed-in user and how they signed in, then returns to the page that asked for it
	 * (reLogin, not the app's launch), else opens the home page (the launch, or after a logout).
	 */
	final void onLoggedIn(LoginData loginData, String... login) {
		DuoCApp.loginData = loginData;
		UserDatabase.saveUser(loginData);
		LoginHelper.saveLogin(login);
		// isLaunch defaults to true, so only an intent with reLogin true and isLaunch explicitly
		// false just finishes. For example, reLogin true with no isLaunch extra still opens the
		// home page.
		if (getIntent().getBooleanExtra("reLogin", false) && !getIntent().getBooleanExtra("isLaunch", true)) {
			finish();
			return;
		}
		Intent intent = new Intent(this, HomeActivity.class);
		// The home page is opened on the GO_TO_REALIZE page.
		intent.putExtra("page", R.id.GO_TO_REALIZE);
		startActivity(intent);
		finish();
	}
}
