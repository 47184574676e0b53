/*
 * Auth button handler. It asks ShareSDK to authorize Sina Weibo when the fragment is for Sina, and
 * Tencent Weibo otherwise; WeiboAuthCallback receives the result.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

final class WeiboAuthClickListener implements View.OnClickListener {
	final WeiboFragment fragment;

	WeiboAuthClickListener(WeiboFragment weiboFragment) {
		this.fragment = weiboFragment;
	}

	@Override
	public final void onClick(View v) {
		Platform platform = ShareSDK
				.getPlatform(
						fragment.getActivity(),
						fragment.platformName.equals(SinaWeibo.NAME) ? SinaWeibo.NAME
								: TencentWeibo.NAME);
		// The listener is set before authorize is called, so the result is delivered to it.
		platform.setPlatformActionListener(new WeiboAuthCallback(this));
		platform.authorize();
	}
}
