/*
 * Copies the check box's state straight into the style data's follow flag on every toggle.
 */
package cn.cyvobex.android_reminder.ui;

import android.widget.CompoundButton;

final class FollowCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final CreateStyleActivity activity;

	FollowCheckedListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		activity.styleData.setFollow(isChecked);
	}
}
