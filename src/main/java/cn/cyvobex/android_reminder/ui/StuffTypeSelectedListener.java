/*
 * Switches the edit form between its two item types. The flipper shows the child at the selected
 * position. Position 0 makes the avatar clickable and sets the type to COMMON, and any other
 * position disables the click and sets APP.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.ui2.NoOpClickListener;

final class StuffTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final StuffEditActivity activity;

	StuffTypeSelectedListener(StuffEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
		activity.viewFlipper.setDisplayedChild(position);
		activity.avatarPicker.setOnClickListener(position == 0 ? activity : new NoOpClickListener());
		// editedStuff may still be null before loading ends; the view switches anyway.
		if (activity.editedStuff != null) {
			activity.editedStuff.setType(position == 0 ? "COMMON" : "APP");
		}

	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}
}
