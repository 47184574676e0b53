/*
 * Handles taps on the items of the action choice dialog: item 0 opens the camera and item 1 opens
 * the gallery through the given activity. Any other index does nothing.
 */
package cn.cyvobex.android_reminder.widget;

import android.content.DialogInterface;

import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

final class ChoiceClickListener implements DialogInterface.OnClickListener {
	final ItemChoiceDialog owner;
	private final AbsActivity activity;
	
	ChoiceClickListener(ItemChoiceDialog owner, AbsActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				activity.openCamera();
				break;
			case 1:
				activity.openGallery();
				break;
			default:
				break;
		}
	}
}
