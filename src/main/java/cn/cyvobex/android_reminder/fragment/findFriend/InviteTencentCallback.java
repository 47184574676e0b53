/*
 * Receives the outcome of a Tencent Weibo invite post and reports it to the fragment's handler
 * with the friend's name. It sends what 11 on success and 10 on error, the same failure code the
 * Sina invite uses; cancel is ignored.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class InviteTencentCallback implements PlatformActionListener {
	final WeiboFragment fragment;
	private final String username;

	InviteTencentCallback(WeiboFragment weiboFragment, String username) {
		fragment = weiboFragment;
		this.username = username;
	}

	@Override
	public final void onCancel(Platform platform, int action) {

	}

	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> response) {
		Message message = this.fragment.messageHandler.obtainMessage(11);
		message.obj = this.username;
		message.sendToTarget();
	}

	@Override
	public final void onError(Platform platform, int action,
			Throwable throwable) {
		// Unlike the Sina callback, this one does not print the throwable.
		Message message = this.fragment.messageHandler.obtainMessage(10);
		message.obj = this.username;
		message.sendToTarget();
	}
}
