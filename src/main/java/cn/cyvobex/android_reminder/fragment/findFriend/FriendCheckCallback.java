/*
 * Handles the server's reply to the registration check for one Weibo user. The open id is recorded
 * as checked. If the first entry of the "list" array has type "A", the user is marked as an app
 * user and the list is redrawn.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import cn.cyvobex.android_reminder.entry.SinaUser;
import cn.cyvobex.android_reminder.entry.TencentWeiboUser;
import cn.cyvobex.android_reminder.http.ResultCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FriendCheckCallback extends ResultCallback {
	final WeiboFragment fragment;
	Object user;
	String openId;

	public FriendCheckCallback(WeiboFragment weiboFragment, String openId,
			Object user) {
		this.fragment = weiboFragment;
		this.openId = openId;
		this.user = user;
	}

	@Override
	public final void onSuccess(Object response) {
		String json = (String) response;
		// Recorded before parsing, so a reply that fails to parse still counts as checked.
		this.fragment.checkedUserIds.add(this.openId);
		try {
			JSONArray jsonArray = new JSONObject(json).getJSONArray("list");
			if ((jsonArray.length() > 0)
					&& (jsonArray.getJSONObject(0).getString("type")
							.equals("A"))) {
				// The cast follows the fragment's platform: SinaUser for Sina Weibo,
				// TencentWeiboUser otherwise.
				if (fragment.platformName.equals(SinaWeibo.NAME)) {
					((SinaUser) this.user).setDuocUser(true);
				} else {
					((TencentWeiboUser) this.user).setDuocUser(true);
				}
				fragment.adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.onSuccess(json);
	}
}
