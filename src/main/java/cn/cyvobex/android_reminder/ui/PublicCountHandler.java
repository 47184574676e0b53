package cn.cyvobex.android_reminder.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.sharesdk.framework.Platform;

final class PublicCountHandler extends Handler {

	final SettingPublicCount activity;

	PublicCountHandler(SettingPublicCount activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// arg1 picks the action. AUTHOR_ERROR shows a login failure, and AUTHOR_CANCEL does nothing.
		// AUTHOR_COUNT_DEL needs a Platform in msg.obj; it removes that account and hides its row.
		switch (msg.arg1) {
		case Constants.AUTHOR_ERROR:
			ToastUtil.showToastRes(R.string.loginFail);
			break;
		case Constants.AUTHOR_CANCEL:
			break;
		case Constants.AUTHOR_COUNT_DEL:
			Platform platform = (Platform) msg.obj;
			platform.removeAccount();
			activity.getNameView(platform.getName()).setVisibility(View.GONE);
			activity.getCheckBox(platform.getName()).setChecked(false);
			// falls through to refresh the platform list
		default:
			// Every code except AUTHOR_ERROR and AUTHOR_CANCEL ends up refreshing the list.
			activity.refreshPlatforms();
			break;
		}
	}

}
