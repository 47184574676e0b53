/*
 * Shows a header titled with the forgot-password string and loads a fixed password-reset web page
 * into a WebView.
 */
package cn.cyvobex.android_reminder.ui;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends AbsActivity {
	/**
	 * 头部
	 */
	private HeaderViews header;

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_forget_pwd);
		header = new HeaderViews(this);
		header.hideMenuButton();
		header.setTitle(R.string.login_forget);

		// Fixed address; nothing from the intent or the user's data is added to it.
		String url = "http://www.taskapp.example/forget_password";

		webView = findViewById(R.id.forWebView);
		webView.loadUrl(url);
	}
}
