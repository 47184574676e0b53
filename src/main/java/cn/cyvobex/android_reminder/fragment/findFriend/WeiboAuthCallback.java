/*
 * Runs after the user authorizes a Weibo platform. On success it starts loading followers from the
 * fragment's stored position, choosing Sina or Tencent by the authorized platform's name. Cancel
 * and error do nothing.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

final class WeiboAuthCallback implements PlatformActionListener {
	final WeiboAuthClickListener clickListener;

	WeiboAuthCallback(WeiboAuthClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onCancel(Platform platform, int action) {
	}

	@Override
	public final void onComplete(Platform platform, int action,
			HashMap<String, Object> response) {
		// The choice goes by the platform that reported, not by the fragment's platformName.
		if (platform.getName().equals(SinaWeibo.NAME)) {
			this.clickListener.fragment
					.loadSinaFollowers(this.clickListener.fragment.sinaNextCursor);
		} else {
			this.clickListener.fragment
					.loadTencentFanslist(this.clickListener.fragment.tencentNextIndex);
		}
	}

	@Override
	public final void onError(Platform platform, int action,
			Throwable throwable) {
	}
}
