/*
 * On click, cancels a pending reply: the hint goes back to the remark prompt, the reply state and
 * loading are cleared, and the header collapses. The typed text is kept.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

import cn.cyvobex.android_reminder.R;

final class CommentResetClickListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentResetClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.inputEditText.setHint(activity.getResources().getString(R.string.input_remark_hint));
		CommentActivity.resetReplyState(activity);
		CommentActivity.hideLoading(activity);
		activity.header.collapse();
	}
}
