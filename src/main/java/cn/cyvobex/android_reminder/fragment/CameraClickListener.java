package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

/**
 * Opens the camera for the done photo of the task with this pub id. The pub id is saved so the
 * photo, which arrives in onHintChanged, is uploaded for this task.
 */
final class CameraClickListener implements View.OnClickListener {
	String pubId;

	final HomeRealizeFragment owner;

	public CameraClickListener(HomeRealizeFragment owner, String pubId) {
		this.owner = owner;
		this.pubId = pubId;
	}

	public void onClick(View view) {
		SettingsStore.savePubId(pubId);
		((AbsActivity) owner.getActivity()).openCamera();
	}
}
