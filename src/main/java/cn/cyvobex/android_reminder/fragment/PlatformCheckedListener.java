package cn.cyvobex.android_reminder.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.cyvobex.android_reminder.json.ShareHelper;
import cn.sharesdk.framework.Platform;

/**
 * Handles the share-platform check boxes; a box that maps to no platform is ignored.
 */
final class PlatformCheckedListener implements CompoundButton.OnCheckedChangeListener {
	ViewHolder holder;
	final HomeRealizeFragment owner;
	public PlatformCheckedListener(HomeRealizeFragment owner, ViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		Platform platform = owner.getPlatform((CheckBox) button);
		if (platform != null) {
			if(isChecked){
				ShareHelper.showShareTip(platform.getName());
			}
			// Checking an unauthorized platform unchecks it at once and starts authorization, and
			// only success checks it again. Any other change is saved as the share choice and the row's
			// share checks are restored from it.
			if (!platform.isValid() && isChecked) {
				button.setChecked(false);
				platform.setPlatformActionListener(new AuthorizeListener(this, button));
				platform.authorize();
			} else {
				HomeRealizeFragment.updateShareSelection(holder);
				owner.restoreShareChecks(holder);
			}
		}
	}
}
