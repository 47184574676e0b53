package cn.cyvobex.android_reminder.fragment;

import android.view.View;

import cn.cyvobex.android_reminder.json.SettingsStore;
import cn.cyvobex.android_reminder.ui.abs.AbsActivity;

final class AlbumClickListener implements View.OnClickListener {
	String packageName;
	
	final HomeRealizeFragment owner;

	public AlbumClickListener(HomeRealizeFragment owner,String packageName) {
		this.owner = owner;
		this.packageName = packageName;
	}
	
	/**
	 * Opens the gallery, then saves packageName through savePubId. The gallery result arrives
	 * after this method returns.
	 */
	public void onClick(View view) {
		((AbsActivity) owner.getActivity()).openGallery();
		SettingsStore.savePubId(packageName);
	}
}
