/*
 * Receives the result of a share platform's authorization, started from PlatformCheckedListener
 * for one check box. Cancel or error leaves the box unchecked. Success posts a CheckedRunnable to
 * the fragment's messageHandler, which checks the box and restores the row's share checks.
 */
package cn.cyvobex.android_reminder.fragment;

import android.widget.CompoundButton;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class AuthorizeListener implements PlatformActionListener {
	final PlatformCheckedListener parent;
	private final CompoundButton button;

	AuthorizeListener(PlatformCheckedListener parent, CompoundButton button) {
		this.parent = parent;
		this.button = button;
	}

	public final void onCancel(Platform platform, int action) {
		button.setChecked(false);
	}

	public final void onComplete(Platform platform, int action, HashMap<String, Object> hashmap) {
		parent.owner.messageHandler
				.post(new CheckedRunnable(this, button));
	}

	public final void onError(Platform platform, int action, Throwable throwable) {
		button.setChecked(false);
	}
}
