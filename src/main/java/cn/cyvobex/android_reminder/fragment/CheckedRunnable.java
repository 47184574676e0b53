/*
 * Runs after authorization succeeds, through the fragment's messageHandler. It checks the box,
 * then restores the row's share checks from its holder.
 */
package cn.cyvobex.android_reminder.fragment;

import android.widget.CompoundButton;

final class CheckedRunnable implements Runnable {
	final AuthorizeListener parent;
	private final CompoundButton button;

	CheckedRunnable(AuthorizeListener parent, CompoundButton button) {
		this.parent = parent;
		this.button = button;
	}

	public final void run() {
		button.setChecked(true);
		parent.parent.owner
				.restoreShareChecks(parent.parent.holder);
	}
}
