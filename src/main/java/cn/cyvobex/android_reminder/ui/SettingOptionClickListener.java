package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.json.ShareHelper;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * Share menu handler: rows 0, 1 and 2 share to a friend, the timeline or a platform. The popup
 * closes after any tap, even on a row that shares nothing.
 */
final class SettingOptionClickListener implements AdapterView.OnItemClickListener {

	final SettingActivity activity;
	private final String value1;
	private final String value2;
	private final String value3;

	SettingOptionClickListener(SettingActivity activity, String value1, String value2, String value3) {
		this.activity = activity;
		this.value1 = value1;
		this.value2 = value2;
		this.value3 = value3;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			ShareHelper.shareToWechat(value1, value2, value3, 4, activity);
			break;
		case 1:
			ShareHelper.shareToMoments(value1, value2, value3, 4, activity);
			break;
		case 2:
			ShareHelper.showOneKeyShare(SinaWeibo.NAME, value1, value3, activity);
			break;
		}

		activity.sharePopup.dismiss();
	}
}
