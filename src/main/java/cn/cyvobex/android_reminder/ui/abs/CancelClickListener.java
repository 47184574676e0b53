/*
 * Ignores which view was clicked, so every view this listener is attached to cancels the edit
 * through AbsEditActivity.onCancel.
 */
package cn.cyvobex.android_reminder.ui.abs;

import android.view.View;

/**
 * The edit screen's cancel button: hands the click to the screen's onCancel.
 */
final class CancelClickListener implements View.OnClickListener {
	final AbsEditActivity activity;

	CancelClickListener(AbsEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onCancel();
	}
}
