/*
 * Passes the app id of the owner's stuffDetail to PackageUtil.openAppOrMarket on click, so
 * stuffDetail must already be loaded.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

import cn.cyvobex.android_reminder.json.PackageUtil;

final class PersonalStuffAppClickListener implements View.OnClickListener {
	final PersonalStuffDetailActivity activity;
	
	PersonalStuffAppClickListener(PersonalStuffDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PackageUtil.openAppOrMarket(activity, activity.stuffDetail.getApp_id());
	}

}
