package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

final class CameraClickListener implements View.OnClickListener {
	String packageName;

	final HomeRealizeFragment owner;

	public CameraClickListener(HomeRealizeFragment owner,	String packageName) {
		this.owner = owner;
		this.packageName = packageName;
	}

	/**
	 * Opens the camera, then saves packageName through savePubId, the same as AlbumClickListener
	 * does with the gallery.
	 */
	public void onClick(View view) {
		((AbsActivity) owner.getActivity()).openCamera();
		SettingsStore.savePubId(packageName);
	}
}
