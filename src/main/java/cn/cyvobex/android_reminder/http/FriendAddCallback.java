/*
 * Shows the add-friend success or failure string resource as a toast, then passes the result or
 * error on to the ResultCallback base method.
 */
package cn.cyvobex.android_reminder.http;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.json.ToastUtil;

final class FriendAddCallback extends ResultCallback<String>{
	@Override
	public void onSuccess(String result) {
		ToastUtil.showToastRes(R.string.add_friend_success);
		super.onSuccess(result);
	}
	@Override
	public void onMessage(String error) {
		ToastUtil.showToastRes(R.string.add_friend_failure);
		super.onMessage(error);
	}
}
