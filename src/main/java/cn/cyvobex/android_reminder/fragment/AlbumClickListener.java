/*
 * Click handler bound to one pubId. It asks the owning fragment's activity to open the gallery and
 * stores the pubId through SettingsStore. The activity must be an AbsActivity, or the cast throws
 * ClassCastException before anything is saved.
 */
package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

final class AlbumClickListener implements View.OnClickListener {
	String pubId;
	
	final HomeRealizeFragment owner;

	public AlbumClickListener(HomeRealizeFragment owner,String pubId) {
		this.owner = owner;
		this.pubId = pubId;
	}
	
	/**
	 * Opens the gallery, then saves pubId through savePubId. The gallery result arrives
	 * after this method returns.
	 */
	public void onClick(View view) {
		((AbsActivity) owner.getActivity()).openGallery();
		SettingsStore.savePubId(pubId);
	}
}
