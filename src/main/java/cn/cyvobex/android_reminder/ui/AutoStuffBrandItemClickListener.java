/*
 * Handles a tap on a brand suggestion in the stuff edit screen. It copies the entry's brand into
 * the brand field and loads the entry's image into the avatar picker's view with thumbnail
 * options.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.adaptor.AutoStuffAdapter;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;

final class AutoStuffBrandItemClickListener implements AdapterView.OnItemClickListener {

	final StuffEditActivity activity;

	AutoStuffBrandItemClickListener(StuffEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Clearing both flags makes the next AutoStuffNameCallback.onComplete dismiss the brand
		// drop-down once. That callback then sets the brand flag back to true.
		activity.keepBaseNameDropDown = false;
		activity.keepBrandNameDropDown = false;
		final AutoStuffAdapter adapter = (AutoStuffAdapter) parent.getAdapter();
		final AutoStuffEntry entry = adapter.getItem(position);
		activity.brandNameEdit.setText(entry.getBrand());
		activity.loadImageIfChanged(activity.avatarPicker.getImageView(), entry.getImg_url(),
				DuoCApp.thumbOptions);
	}


}
