/*
 * Collects feedback text and, when the header's submit button is tapped, posts it with the app
 * version to the feedback endpoint. An underlined link opens SettingAboutDuoc. onClick compares
 * against views that onCreate stores in fields.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.HeaderViews;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;
import cn.cyvobex.android_reminder.widget.LoadingDialog;
import cn.cyvobex.android_reminder.service.AppInfoUtil;

public class FeedbackActivity extends AbsActivity implements View.OnClickListener {
	/**
	 * 消息内容输入
	 */
	private EditText contentInput;
	/**
	 * 关于多C
	 */
	private TextView aboutLink;
	private HeaderViews header;
	LoadingDialog progressDialog;

	@Override
	public void onClick(View view) {
		if (view == header.menuButton) {
			// Submission needs at least 10 characters: a 9-character message is not sent, and the
			// input gets focus and shows the error string instead.
			if (contentInput.getText().toString().length() >= 10) {
				RequestParams params = new RequestParams();
				params.put("content", contentInput.getText().toString());
				// The version comes from AppInfoUtil.getVersionName, which falls back to 1.0 when
				// the package lookup fails.
				params.put("app_version",
						AppInfoUtil.getVersionName(FeedbackActivity.this));
				AppHttpClient httpClient = new AppHttpClient();
				httpClient.sendPost("/app-user/feedback", params,
						new FeedbackCallback(this, this));
			} else {
				contentInput.requestFocus();
				String error = getResources().getString(
						R.string.setting_suggest_input_error);
				contentInput
						.setError(new SpannableStringBuilder().append(error));
			}
		} else if (view == aboutLink) {
			Intent intent = new Intent(FeedbackActivity.this,
					SettingAboutDuoc.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView for Android to accept it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_feedback_layout);
		header = new HeaderViews(this);
		header.menuButton.setOnClickListener(this);
		header.menuButton.setImageResource(R.drawable.icon_submit);
		header.setTitle(R.string.side_menu_suggest);

		contentInput = findViewById(R.id.msg_etv);
		aboutLink = findViewById(R.id.itemIntroDuocLL);
		TextPaint tp = aboutLink.getPaint();
		// setFlags replaces all of the paint's flags with the underline flag alone.
		tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		aboutLink.setOnClickListener(this);

		super.onCreate(savedInstanceState);
	}
}
