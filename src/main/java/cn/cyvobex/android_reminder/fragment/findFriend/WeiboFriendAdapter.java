/*
 * Adapter whose data lives in the fragment. platformName decides whether sinaUsers or tencentUsers
 * backs the count, the items and the rows, and it is read again on every call. getView reduces
 * either user type to openId, name, nick, avatar and the duoc flag. It asks the fragment to check
 * users not yet checked, then binds the row and a click handler that captures those values.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.entry.SinaUser;
import cn.cyvobex.android_reminder.entry.TencentWeiboUser;
import cn.cyvobex.android_reminder.http.ServerApi;
import cn.sharesdk.sina.weibo.SinaWeibo;

/**
 * Lists the fragment's Sina or Tencent Weibo followers. Each one is checked once against the app's
 * users (WeiboFragment.checkDuocUser); a user of the app can be added as a friend, anyone else is
 * invited with a Weibo post.
 */
final class WeiboFriendAdapter extends BaseAdapter {
	final WeiboFragment fragment;

	WeiboFriendAdapter(WeiboFragment weiboFragment) {
		this.fragment = weiboFragment;
	}

	/**
	 * Compared on every call, so changing platformName switches lists without a new adapter; a
	 * null platformName throws NullPointerException.
	 */
	private boolean isSina() {
		return fragment.platformName.equals(SinaWeibo.NAME);
	}

	@Override
	public final int getCount() {
		return isSina() ? fragment.sinaUsers.size() : fragment.tencentUsers.size();
	}

	@Override
	public final Object getItem(int position) {
		return isSina() ? fragment.sinaUsers.get(position) : fragment.tencentUsers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when there is one. Inflating with a null parent means the item
		// layout's root layout parameters are not applied.
		if (convertView == null) {
			convertView = fragment.getAbsActivity().getLayoutInflater()
					.inflate(R.layout.weibo_friend_item, null);
		}
		final String openId;
		final String name;
		final String nick;
		final String avatar;
		final boolean duocUser;
		final Object user = getItem(position);
		if (isSina()) {
			SinaUser sinaUser = (SinaUser) user;
			// Turned into text so both platforms give the same openId form to isUserChecked and
			// addFriendEx.
			openId = String.valueOf(sinaUser.getId());
			name = sinaUser.getScreen_name();
			// A Sina user has one name, so it is used both for display and for the invite.
			nick = name;
			avatar = sinaUser.getProfile_image_url();
			duocUser = sinaUser.isDuocUser();
		} else {
			TencentWeiboUser tencentUser = (TencentWeiboUser) user;
			openId = tencentUser.getOpenid();
			// Tencent shows the nick; the invite post mentions the account name.
			name = tencentUser.getName();
			nick = tencentUser.getNick();
			avatar = tencentUser.getHead();
			duocUser = tencentUser.isDuocUser();
		}
		// Runs while binding, so each unchecked user who appears triggers checkDuocUser;
		// isUserChecked stops a row scrolled back into view from checking again.
		if (!fragment.isUserChecked(openId)) {
			fragment.checkDuocUser(user);
		}
		fragment.getAbsActivity().loadImageIfChanged(
				(ImageView) convertView.findViewById(R.id.friend_avatar), avatar);
		((TextView) convertView.findViewById(R.id.friend_name)).setText(nick);
		Button action = convertView.findViewById(R.id.friend_action_text);
		action.setText(duocUser ? R.string.add_friendship : R.string.invite);
		// A new listener is set on every bind and replaces the one left from the row's previous
		// user, so a recycled button always acts on the user now shown.
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// duocUser is the value at bind time; when a check finishes later, the button
				// changes only once the row is bound again.
				if (duocUser) {
					// The platform tag is WEIBO for Sina and TCWEIBO for Tencent, sent along with
					// the follower's openId.
					ServerApi.addFriendEx(isSina() ? "WEIBO" : "TCWEIBO", openId);
				} else if (isSina()) {
					fragment.inviteSinaFriend(name);
				} else {
					fragment.inviteTencentFriend(name);
				}
			}
		});
		return convertView;
	}
}
