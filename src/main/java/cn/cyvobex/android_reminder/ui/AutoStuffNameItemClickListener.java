/*
 * Handles a tap on a name suggestion. The entry's base name goes into the base-name field and its
 * image into the avatar picker's view, with the same flag handling as the brand listener.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.adaptor.AutoStuffAdapter;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;

final class AutoStuffNameItemClickListener implements AdapterView.OnItemClickListener {

	final StuffEditActivity activity;

	AutoStuffNameItemClickListener(StuffEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With both flags false, the next AutoStuffNameCallback.onComplete dismisses the brand
		// drop-down once instead of keeping it open.
		activity.keepBrandNameDropDown = false;
		activity.keepBaseNameDropDown = false;
		final AutoStuffAdapter adapter = (AutoStuffAdapter) parent.getAdapter();
		final AutoStuffEntry entry = adapter.getItem(position);
		activity.baseNameEdit.setText(entry.getBasename());
		activity.loadImageIfChanged(activity.avatarPicker.getImageView(), entry.getImg_url(),
				DuoCApp.thumbOptions);
	}


}
