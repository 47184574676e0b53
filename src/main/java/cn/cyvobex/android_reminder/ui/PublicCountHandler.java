package cn.cyvobex.android_reminder.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.sharesdk.framework.Platform;

final class PublicCountHandler extends Handler {

	final SettingPublicCount activity;

	PublicCountHandler(SettingPublicCount activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// arg1 picks the action. 10017 shows a login failure, and 10018 does nothing. 10019 needs
		// a Platform in msg.obj; it removes that account and hides its row.
		switch (msg.arg1) {
		case 10017:
			ToastUtil.showToastRes(R.string.loginFail);
			break;
		case 10018:
			break;
		case 10019:
			Platform platform = (Platform) msg.obj;
			platform.removeAccount();
			activity.getNameView(platform.getName()).setVisibility(View.GONE);
			activity.getCheckBox(platform.getName()).setChecked(false);
			// falls through to refresh the platform list
		default:
			// Every code except 10017 and 10018 ends up refreshing the list.
			activity.refreshPlatforms();
			break;
		}
	}

}
