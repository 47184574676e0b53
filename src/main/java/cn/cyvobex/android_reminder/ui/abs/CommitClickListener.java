/*
 * Ignores which view was clicked, so every view this listener is attached to commits the edit
 * through AbsEditActivity.onCommit.
 */
package cn.cyvobex.android_reminder.ui.abs;

import android.view.View;

/**
 * The edit screen's commit button: hands the click to the screen's onCommit.
 */
final class CommitClickListener implements View.OnClickListener {
	final AbsEditActivity activity;

	CommitClickListener(AbsEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onCommit();
	}
}
