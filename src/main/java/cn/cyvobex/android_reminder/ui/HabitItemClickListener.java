/*
 * Toggles a share row's check box, but only when the activity reports the row as clickable.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

final class HabitItemClickListener implements View.OnClickListener {
	final CreateStyleActivity activity;

	HabitItemClickListener(CreateStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (CreateStyleActivity.isShareItemClickable(activity, v)) {
			// The clicked view must be a RelativeLayout whose second child is the CheckBox; any
			// other layout makes these casts throw.
			CheckBox cb = (CheckBox) ((RelativeLayout) v).getChildAt(1);
			cb.setChecked(!cb.isChecked());
		}
	}
}
