/*
 * Lists the signed-in user's Sina or Tencent Weibo followers and sends invites to them.
 * newInstance fixes the platform. onCreate makes the adapter and lists, onCreateView finds the
 * views, and onActivityCreated either shows the auth page or starts loading. Follower pages come
 * back through this class's onComplete and onError, which append users, store the next position
 * and post a message. handleMessage then flips to the list, redraws it and ends the pull-load.
 * Invites and registration checks use their own callbacks.
 */
package cn.cyvobex.android_reminder.fragment.findFriend;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.database.UserDatabase;
import cn.cyvobex.android_reminder.entry.SinaUser;
import cn.cyvobex.android_reminder.entry.TencentWeiboUser;
import cn.cyvobex.android_reminder.fragment.abs.AbsFragment;
import cn.cyvobex.android_reminder.http.AppHttpClient;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;
import cn.cyvobex.android_reminder.json.NetworkUtil;
import cn.cyvobex.android_reminder.json.ResponseParser;
import cn.cyvobex.android_reminder.json.ToastUtil;
import cn.cyvobex.android_reminder.widget.DuocViewFlipper;
import cn.cyvobex.android_reminder.widget.PullListView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import java.util.ArrayList;
import java.util.HashMap;

public class WeiboFragment extends AbsFragment implements PlatformActionListener {
	WeiboFriendAdapter adapter;
	private DuocViewFlipper viewFlipper;
	private Button authButton;
	PullListView listView;
	/**
	 * Set by newInstance. Most branches compare it with SinaWeibo.NAME and treat any other value
	 * as Tencent.
	 */
	public String platformName;
	public ArrayList<SinaUser> sinaUsers;
	public ArrayList<TencentWeiboUser> tencentUsers;
	/**
	 * Cursor for the next Sina follower page, taken from each reply. 0 is both the starting value
	 * and what the load checks treat as the last page.
	 */
	int sinaNextCursor = 0;
	/**
	 * Total follower count reported by Sina; it is compared with the cursor to stop paging.
	 */
	int sinaTotalCount;
	int tencentNextIndex = 0;
	/**
	 * Flag taken from each Tencent reply; WeiboListLoadListener loads more only while it is 0.
	 */
	int tencentHasNext = 0;
	/**
	 * Sina page size; Tencent requests use a fixed 30.
	 */
	private int pageSize = 100;

	/**
	 * Open ids whose registration check has received a reply; isUserChecked scans this list one id
	 * at a time.
	 */
	ArrayList<String> checkedUserIds = new ArrayList<String>();

	// 查询该微博用户是否已注册
	void checkDuocUser(Object user) {
		// Fills the check_openid_user_list template with the platform's source type and the user's
		// open id, then posts it. FriendCheckCallback marks the user if the server reports the id
		// as registered.
		String template = getResources().getString(R.string.check_openid_user_list);
		String userList;
		String openId;
		if (platformName.equals(SinaWeibo.NAME)) {
			userList = template.replace("$sourceType$", "WEIBO");
			openId = String.valueOf(((SinaUser) user).getId());
		} else {
			userList = template.replace("$sourceType$", "TCWEIBO");
			openId = String.valueOf(((TencentWeiboUser) user).getOpenid());
		}
		userList = userList.replace("$openid$", openId);
		RequestParams params = new RequestParams();
		params.put("user_list", userList);
		new AppHttpClient().sendPost(Constants.CHECK_OPENID, params,
				new FriendCheckCallback(this, openId, user));
	}

	boolean isUserChecked(String openId) {
		for (String checkedId : checkedUserIds) {
			if (checkedId.equals(openId)) {
				return true;
			}
		}
		return false;
	}

	void loadSinaFollowers(int cursor) {
		Platform platform = ShareSDK.getPlatform(this.getAbsActivity(),
				SinaWeibo.NAME);
		// The fragment itself receives the reply, so follower pages are handled in onComplete and
		// onError.
		platform.setPlatformActionListener(this);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("access_token", platform.getDb().getToken());
		params.put("uid", platform.getDb().getUserId());
		params.put("count", pageSize);
		params.put("cursor", cursor);
		platform.customerProtocol(
				"https://api.weibo.com/2/friendships/followers.json", "GET",
				(short) 5, params, null);
	}

	void inviteSinaFriend(String friendName) {
		Platform platform = ShareSDK.getPlatform(this.getAbsActivity(),
				SinaWeibo.NAME);
		platform.setPlatformActionListener(new InviteSinaCallback(this, friendName));
		// The invite text is the invite template from JsonCacheDao's info, with the current user's
		// name and the friend's name filled in. The Tencent invite builds it the same way.
		String status = JsonCacheDao.getInfo().getTasks().getInvite_weibo_template()
				.replace("$user_name$", UserDatabase.getName())
				.replace("$friend_name$", friendName);
		System.out.println(status);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("status", status);
		platform.customerProtocol(
				"https://api.weibo.com/2/statuses/update.json", "POST",
				(short) 9, params, null);
	}

	/**
	 * Use this factory rather than the constructor: the constructor leaves platformName null, and
	 * the lifecycle methods read it.
	 */
	public static WeiboFragment newInstance(String name) {
		WeiboFragment result = new WeiboFragment();
		result.platformName = name;
		return result;
	}

	void loadTencentFanslist(int startIndex) {
		Platform platform = ShareSDK.getPlatform(this.getAbsActivity(),
				TencentWeibo.NAME);
		platform.setPlatformActionListener(this);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("format", "json");
		// Asks Tencent for 30 fans per page starting at startIndex. The access token and openid
		// come from the platform's stored authorization.
		params.put("reqnum", 30);
		params.put("startindex", startIndex);
		params.put("mode", 0);
		params.put("install", 0);
		params.put("sex", 0);
		params.put("access_token", platform.getDb().getToken());
		params.put("oauth_version", 2);
		params.put("openid", platform.getDb().getUserId());
		params.put("scope", "all");
		platform.customerProtocol(
				"https://open.t.qq.com/api/friends/fanslist", "GET",
				(short) 7, params, null);
	}

	void inviteTencentFriend(String friendName) {
		Platform platform = ShareSDK.getPlatform(this.getAbsActivity(),
				TencentWeibo.NAME);
		platform.setPlatformActionListener(new InviteTencentCallback(this, friendName));
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("format", "json");
		params.put("content", JsonCacheDao.getInfo().getTasks()
				.getInvite_weibo_template()
				.replace("$user_name$", UserDatabase.getName())
				.replace("$friend_name$", friendName));
		params.put("clientip", NetworkUtil.getIpAddress());
		platform.customerProtocol("https://open.t.qq.com/api/t/add", "POST",
				(short) 11, params, null);
	}

	@Override
	public final void handleMessage(Message message) {
		// Codes 9, 10 and 11 come from the invite callbacks, with the friend's name in obj. Code
		// 12 comes from onError, and 5 and 7 come from onComplete after a Sina or Tencent page has
		// been appended.
		switch (message.what) {
		case 9:
		case 11:
			ToastUtil
					.showToastText("向@" + message.obj + "邀请发送成功");
			break;
		case 10:
			ToastUtil
					.showToastText("向@" + message.obj + "邀请发送失败");
			break;
		case 12:
			// A follower page failed (onError): loading ends, so the list can ask again.
			ToastUtil.showToastText("粉丝列表加载失败");
			listView.onLoadComplete(true);
			break;
		case 5:
		case 7:
			// A loaded page switches to the list child, redraws it and then ends the list's
			// loading state.
			viewFlipper.setDisplayedChild(1);
			adapter.notifyDataSetChanged();
			listView.onLoadComplete(true);
		}
		super.handleMessage(message);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Platform platform = ShareSDK.getPlatform(
				getActivity(),
				platformName.equals(SinaWeibo.NAME) ? SinaWeibo.NAME
						: TencentWeibo.NAME);
		// Without a valid authorization the flipper shows the auth page (child 0). Otherwise it
		// shows the list (child 1) and loads from the stored position. A Sina cursor of 0 after a
		// load means every page is in the list already, so nothing is loaded again.
		if (!platform.isValid()) {
			viewFlipper.setDisplayedChild(0);
			authButton.setOnClickListener(new WeiboAuthClickListener(this));
		} else {
			viewFlipper.setDisplayedChild(1);
			if (platformName.equals(SinaWeibo.NAME)) {
				if (sinaNextCursor != 0 || sinaUsers.isEmpty())
					loadSinaFollowers(sinaNextCursor);
			} else if (platformName.equals(TencentWeibo.NAME)) {
				// Tencent reloads from the stored index every time the activity is created, with
				// no end check.
				loadTencentFanslist(tencentNextIndex);
			}
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> response) {
		if (platformName.equals(SinaWeibo.NAME)) {
			// Users are appended, so pages build up in order. The next cursor and the total
			// replace the old values and drive WeiboListLoadListener's checks.
			sinaUsers.addAll(ResponseParser.parseSinaUsers(response));
			sinaNextCursor = ResponseParser.parseNextCursor(response);
			sinaTotalCount = ResponseParser.parseTotalNumber(response);
			// Updates to the views are left to handleMessage, reached through the handler.
			this.messageHandler.sendEmptyMessage(5);
		} else {
			this.tencentUsers.addAll(ResponseParser
					.parseTencentUsers(response));
			// For Tencent, the next start position and the has-next flag are stored in the same
			// way.
			this.tencentNextIndex = ResponseParser
					.parseNextStartPos(response);
			this.tencentHasNext = ResponseParser.parseHasNext(response);
			this.messageHandler.sendEmptyMessage(7);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Created here, before onCreateView sets the adapter on the list and before any reply can
		// append users.
		adapter = new WeiboFriendAdapter(this);
		sinaUsers = new ArrayList<SinaUser>();
		tencentUsers = new ArrayList<TencentWeiboUser>();
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		inflateView(inflater, container, R.layout.friend_select_tab);
		// The layout's root is the flipper: child 0 is the auth page and child 1 is the list.
		viewFlipper = (DuocViewFlipper) this.rootView;
		listView = ((PullListView) findViewById(R.id.weibo_friend_list));
		authButton = ((Button) findViewById(R.id.button_weibo_auth));
		// Pulling the list to load more goes through WeiboListLoadListener.
		listView.setPullLoadEnable(true);
		listView.setAbOnListViewListener(new WeiboListLoadListener(this));
		listView.setAdapter(this.adapter);
		// Only a Tencent fragment changes the icon, the button background and the button text; a
		// Sina fragment keeps the layout's own.
		if (platformName.equals(TencentWeibo.NAME)) {
			((ImageView) findViewById(R.id.friend_weibo_icon))
					.setImageResource(R.drawable.tencent_weibo_icon);
			authButton
					.setBackgroundResource(R.drawable.tencent_weibo_auth_button);
			authButton.setText(R.string.tencent_auth_button_text);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onError(Platform platform, int action,
			Throwable throwable) {
		// Posted instead of handled here, so the toast and the list update run through
		// handleMessage.
		this.messageHandler.sendEmptyMessage(12);
	}
}
