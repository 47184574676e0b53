/*
 * Static wrappers for server calls. Each one builds RequestParams from its arguments, creates a
 * new AppHttpClient, and sends a GET or POST to an endpoint taken from Constants. Most methods
 * pass the caller's ResultCallback through. addFriend and addFriendEx instead attach their own
 * toast-showing callbacks, so callers of those two receive no result. Paged methods take a
 * zero-based page number and send it plus one.
 */
package cn.cyvobex.android_reminder.http;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

public class ServerApi {
	public static final String TAG = ServerApi.class.getSimpleName();

	public static void addFriend(int friendId) {
		RequestParams params = new RequestParams();
		params.put("user_id", friendId + "");
		AppHttpClient client = new AppHttpClient();
		// A FriendAddCallback is attached, so the outcome is only shown as a toast and nothing
		// reaches the caller.
		client.sendPost(Constants.FRIEND_ADD, params,
				new FriendAddCallback());
	}

	/**
	 * 某Habit下推荐的所有Stuffs(分页方法)
	 */
	public static void getHabitRecommendedStuffs(int hid, int pageNum,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("habit_id", hid + "");
		// Nine items per page, and pageNum 0 requests page_no "1".
		params.put("per_page", "9");
		params.put("page_no", (pageNum + 1) + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.ALL_RECOMM_STUFFS, params, callback);
	}

	public static void getNotifications(int pageNum,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		// This endpoint takes the one-based number under "page", and no per_page is sent.
		params.put("page", (pageNum + 1) + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.SYSTEM_NOTI, params, callback);
	}

	/**
	 * 编辑Habit
	 */
	public static void postHabitEdit(int habitId, String name, String intro,
			String avatar, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("habit_id", habitId + "");
		params.put("habit_name", name);
		params.put("habit_intro", intro);
		params.put("habit_avatar", avatar);
		AppHttpClient client = new AppHttpClient();
		client.sendPost(Constants.HABIT_EDIT_URL, params, callback);
	}

	public static void setStylePrivate(int styleId, boolean isPrivate,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", styleId + "");
		// The boolean is sent as the text "true" or "false".
		params.put("private", isPrivate + "");
		AppHttpClient client = new AppHttpClient();
		client.sendPost(Constants.PRIVACY_URL, params, callback);
	}

	public static void postStuffEdit(RequestParams params,
			ResultCallback<String> callback) {
		// The caller builds the whole parameter set. This method posts it to STUFF_EDIT_URL, the
		// same URL that ContentApi.getStuffForEdit reads.
		AppHttpClient client = new AppHttpClient();
		client.sendPost(Constants.STUFF_EDIT_URL, params, callback);
	}

	public static void clearNotifications(ResultCallback<String> callback) {
		AppHttpClient client = new AppHttpClient();
		// A POST with no parameters.
		client.sendPost(Constants.NOTI_CLEAR, callback);
	}

	public static void getCommentList(String ptype, int pid, int pageNum,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("ptype", ptype);
		params.put("pid", pid + "");
		// Comments come fifty per page under the key page_num, so pageNum 1 asks for page_num "2".
		params.put("per_page", "50");
		params.put("page_num", (pageNum + 1) + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.COMMENT_LIST, params, callback);
	}

	public static void searchHabits(String keywords,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("keywords", keywords);
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.AJAX_GET_HABITS, params, callback);
	}

	public static void addFriendEx(String stype, String openid) {
		RequestParams params = new RequestParams();
		params.put("stype", stype + "");
		params.put("openid", openid + "");
		AppHttpClient client = new AppHttpClient();
		// As with addFriend, the result goes only to FriendExAddCallback's toasts and not back to
		// the caller.
		client.sendPost(Constants.ADD_OPEN_ID_FRIEND, params,
				new FriendExAddCallback());
	}

	public static void searchStuffs(String keywords, String brand,
			boolean includeBrand,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("basename", keywords);
		params.put("brand", brand);
		// target selects the field to search on: includeBrand true sends "brand" and false sends
		// "basename". The keyword and brand values are sent either way.
		params.put("target", includeBrand?"brand":"basename");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.AJAX_GET_STUFFS, params, callback);
	}

	public static void scoreStuff(int score, int sid,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("stuff_id", sid + "");
		// The score is sent as given, and no range is checked here.
		params.put("score", score + "");

		AppHttpClient client = new AppHttpClient();
		client.sendPost(Constants.COMMIT_SCORE, params, callback);
	}

	public static void getStuffDetail(int sid, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("stuff_id", sid + "");

		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.STUFF_DETAIL, params, callback);
	}

	public static void likeComment(int cid, boolean cancel,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("cancel", cancel + "");
		params.put("comment_id", cid + "");
		AppHttpClient client = new AppHttpClient();
		// Liking and cancelling go to the same endpoint, and only the cancel value, "true" or
		// "false", differs.
		client.sendPost(Constants.CANCLE_OR_GOOD, params, callback);
	}

	public static void editStyleRmTask(RequestParams params,
			ResultCallback<String> callback) {
		AppHttpClient client = new AppHttpClient();
		// The caller-built params are posted as they are to DELETE_TASK.
		client.sendPost(Constants.DELETE_TASK, params, callback);
	}

	public static void getCreatedStyles(int pageNum, int userId,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		// Uses the key "page" like getNotifications, one-based, so pageNum 0 sends "1".
		params.put("page", (pageNum + 1) + "");
		params.put("user_id", userId + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.CREATED_STYLES, params, callback);
	}

	public static void followStyle(int styleId, boolean doFollow,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", styleId + "");
		AppHttpClient client = new AppHttpClient();
		// doFollow picks the endpoint: true posts to FOLLOW and false posts to CANCEL_FOLLOW, both
		// with the same style_id parameter.
		client.sendPost(doFollow ? Constants.FOLLOW
				: Constants.CANCEL_FOLLOW, params, callback);
	}

	/**
	 * 获取好友列表
	 * */
	public static void getFriends(int styleId, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		// Up to 300 friends are asked for in one page, so this method takes no paging argument.
		params.put("per_page", "300");
		params.put("with_invited", "false");
		// A styleId of 0 means no style filter, so the style_id key is left out entirely instead
		// of being sent as "0".
		if (styleId != 0){
			params.put("style_id", styleId + "");
		}
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.GET_FRIEND_URL, params, callback);
	}

	public static void getFollowPrev(int styleId, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", styleId + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.FOLLOW_PREV, params, callback);
	}

	/**
	 * 获取Habit详情
	 * */
	public static void getHabitDetail(int id, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("habit_id", id + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.HABIT_DETAIL, params, callback);
	}

	/**
	 * 获取Style详情
	 * */
	public static void getStyleDetail(int id, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", id + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet(Constants.LIFE_STYLE_DETAIL_URL, params, callback);
	}

	public static void deleteFriend(int friendId,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("user_id", friendId + "");
		AppHttpClient client = new AppHttpClient();
		// Unlike addFriend, the result of removing a friend goes to the caller's callback.
		client.sendPost(Constants.RELIEVE_FRIEND, params, callback);
	}
}
