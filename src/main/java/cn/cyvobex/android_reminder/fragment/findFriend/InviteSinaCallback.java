package cn.cyvobex.android_reminder.fragment.findFriend;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Reports one friend's invite result through the fragment's handler: 9 on success and 10 on error,
 * with the friend name as obj. handleMessage shows the toast.
 */
final class InviteSinaCallback implements PlatformActionListener {
	final WeiboFragment fragment;
	private final String username;

	InviteSinaCallback(WeiboFragment weiboFragment, String usernameEx) {
		this.fragment = weiboFragment;
		this.username = usernameEx;
	}

	@Override
	public final void onCancel(Platform paramPlatform, int paramInt) {
	}

	@Override
	public final void onComplete(Platform paramPlatform, int paramInt,
			HashMap<String, Object> paramHashMap) {
		Message localMessage = this.fragment.messageHandler.obtainMessage(9);
		localMessage.obj = this.username;
		localMessage.sendToTarget();

	}

	@Override
	public final void onError(Platform paramPlatform, int paramInt,
			Throwable paramThrowable) {
		Message localMessage = this.fragment.messageHandler.obtainMessage(10);
		localMessage.obj = this.username;
		localMessage.sendToTarget();
		paramThrowable.printStackTrace();
	}
}
