package cn.cyvobex.android_reminder.fragment.findFriend;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Works like InviteSinaCallback, but success posts 11. Failure shares code 10, so both platforms
 * show the same failure text.
 */
final class InviteTencentCallback implements PlatformActionListener {
	final WeiboFragment fragment;
	private final String username;

	InviteTencentCallback(WeiboFragment weiboFragment, String usernameEx) {
		fragment = weiboFragment;
		username = usernameEx;
	}

	@Override
	public final void onCancel(Platform paramPlatform, int paramInt) {

	}

	@Override
	public final void onComplete(Platform paramPlatform, int paramInt,
			HashMap<String, Object> paramHashMap) {
		Message message = this.fragment.messageHandler.obtainMessage(11);
		message.obj = this.username;
		message.sendToTarget();
	}

	@Override
	public final void onError(Platform paramPlatform, int paramInt,
			Throwable paramThrowable) {
		Message message = this.fragment.messageHandler.obtainMessage(10);
		message.obj = this.username;
		message.sendToTarget();
	}
}
