/*
 * Handles a pick in the settings share popup. The row position chooses WeChat, Moments or a Sina
 * Weibo one-key share, using the text, link and picture given at construction, and then the popup
 * is closed.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.json.ShareHelper;
import cn.sharesdk.sina.weibo.SinaWeibo;

final class SettingOptionClickListener implements AdapterView.OnItemClickListener {

	final SettingActivity activity;
	private final String text;
	private final String url;
	private final String pic;

	SettingOptionClickListener(SettingActivity activity, String text, String url, String pic) {
		this.activity = activity;
		this.text = text;
		this.url = url;
		this.pic = pic;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions above 2 share nothing but still close the popup. Weibo is given only text and
		// picture, with no link.
		switch (position) {
		case 0:
			ShareHelper.shareToWechat(text, url, pic, 4, activity);
			break;
		case 1:
			ShareHelper.shareToMoments(text, url, pic, 4, activity);
			break;
		case 2:
			ShareHelper.showOneKeyShare(SinaWeibo.NAME, text, pic, activity);
			break;
		}

		activity.sharePopup.dismiss();
	}
}
