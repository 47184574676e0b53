/*
 * Opens the feedback screen from the about screen that owns this listener, by starting
 * FeedbackActivity whenever the attached view is clicked.
 */
package cn.cyvobex.android_reminder.ui;

import android.content.Intent;
import android.view.View;

final class AboutFeedbackClickListener implements View.OnClickListener {
	final SettingAboutDuoc activity;
	
	AboutFeedbackClickListener(SettingAboutDuoc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, FeedbackActivity.class);
		activity.startActivity(intent);
	}

}
