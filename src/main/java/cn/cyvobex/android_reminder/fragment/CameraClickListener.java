/*
 * Click handler bound to one pubId. It asks the owning fragment's activity, which must be an
 * AbsActivity, to open the camera and stores the pubId through SettingsStore. If the cast fails,
 * nothing is saved.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

final class CameraClickListener implements View.OnClickListener {
	String pubId;

	final HomeRealizeFragment owner;

	public CameraClickListener(HomeRealizeFragment owner,	String pubId) {
		this.owner = owner;
		this.pubId = pubId;
	}

	/**
	 * Opens the camera, then saves pubId through savePubId, the same as AlbumClickListener
	 * does with the gallery.
	 */
	public void onClick(View view) {
		((AbsActivity) owner.getActivity()).openCamera();
		SettingsStore.savePubId(pubId);
	}
}
