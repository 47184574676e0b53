/*
 * Receives the outcome of a Sina Weibo invite post and reports it to the fragment's handler, with
 * the friend's name as the message object. It sends what 9 on success and 10 on error; cancel
 * sends nothing.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class InviteSinaCallback implements PlatformActionListener {
	final WeiboFragment fragment;
	private final String username;

	InviteSinaCallback(WeiboFragment weiboFragment, String username) {
		this.fragment = weiboFragment;
		this.username = username;
	}

	@Override
	public final void onCancel(Platform platform, int action) {
	}

	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> response) {
		// Sent through the handler, so WeiboFragment.handleMessage shows the toast on the
		// handler's thread.
		Message message = this.fragment.messageHandler.obtainMessage(9);
		message.obj = this.username;
		message.sendToTarget();

	}

	@Override
	public final void onError(Platform platform, int action,
			Throwable throwable) {
		Message message = this.fragment.messageHandler.obtainMessage(10);
		message.obj = this.username;
		message.sendToTarget();
		throwable.printStackTrace();
	}
}
