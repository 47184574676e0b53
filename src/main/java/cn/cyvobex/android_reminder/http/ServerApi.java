package cn.cyvobex.android_reminder.http;

import cn.cyvobex.android_reminder.http.core.handler.RequestParams;

public class ServerApi {
	public static final String TAG = ServerApi.class.getSimpleName();

	/**
	 * The result only goes to FriendAddCallback, which shows a toast; the caller gets no callback.
	 */
	public static void addFriend(int friendId) {
		RequestParams params = new RequestParams();
		params.put("user_id", friendId + "");
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-friends/add", params,
				new FriendAddCallback());
	}

	/**
	 * 某Habit下推荐的所有Stuffs(分页方法)
	 */
	public static void getHabitRecommendedStuffs(int hid, int pageNum,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("habit_id", hid + "");
		params.put("per_page", "9");
		// Nine stuffs per page; zero-based pageNum becomes one-based page_no.
		params.put("page_no", (pageNum + 1) + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-habit/all_recomm_stuffs", params, callback);
	}

	public static void getNotifications(int pageNum,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		// This endpoint takes "page" rather than "page_no"; pageNum 0 sends "1".
		params.put("page", (pageNum + 1) + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-notify/get", params, callback);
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
		client.sendPost("/app-habit/edit", params, callback);
	}

	public static void setStylePrivate(int styleId, boolean isPrivate,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", styleId + "");
		// The boolean is sent as the string "true" or "false".
		params.put("private", isPrivate + "");
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-style/privacy", params, callback);
	}

	/**
	 * The caller builds every field; params are sent unchanged.
	 */
	public static void postStuffEdit(RequestParams params,
			ResultCallback<String> callback) {
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-stuff/edit", params, callback);
	}

	public static void clearNotifications(ResultCallback<String> callback) {
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-notify/clear", callback);
	}

	public static void getCommentList(String ptype, int pid, int pageNum,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("ptype", ptype);
		params.put("pid", pid + "");
		params.put("per_page", "50");
		// Fifty comments per page, under the key "page_num", which differs from the other paging
		// keys; pageNum 0 sends "1".
		params.put("page_num", (pageNum + 1) + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-forum/comment/get", params, callback);
	}

	public static void searchHabits(String keywords,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("keywords", keywords);
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-ugc/ajax-get-habits", params, callback);
	}

	/**
	 * Concatenating with "" turns a null argument into the text "null". The result only goes to
	 * FriendExAddCallback; the caller gets no callback.
	 */
	public static void addFriendEx(String stype, String openid) {
		RequestParams params = new RequestParams();
		params.put("stype", stype + "");
		params.put("openid", openid + "");
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-friends/add-ex", params,
				new FriendExAddCallback());
	}

	public static void searchStuffs(String keywords, String brand,
			boolean includeBrand,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("basename", keywords);
		params.put("brand", brand);
		// basename and brand are both always sent; only target changes with includeBrand.
		params.put("target", includeBrand?"brand":"basename");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-ugc/ajax-get-stuffs", params, callback);
	}

	public static void scoreStuff(int score, int sid,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("stuff_id", sid + "");
		params.put("score", score + "");

		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-stuff/app_stuff_user_score", params, callback);
	}

	public static void getStuffDetail(int sid, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("stuff_id", sid + "");

		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-stuff/detail", params, callback);
	}

	public static void likeComment(int cid, boolean cancel,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		// Sent as the string "true" or "false".
		params.put("cancel", cancel + "");
		params.put("comment_id", cid + "");
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-forum/comment/good", params, callback);
	}

	public static void editStyleRmTask(RequestParams params,
			ResultCallback<String> callback) {
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-ugc/edit-style-rmtask", params, callback);
	}

	public static void getCreatedStyles(int pageNum, int userId,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		// Zero-based pageNum becomes a one-based "page".
		params.put("page", (pageNum + 1) + "");
		params.put("user_id", userId + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-user/get-created-styles", params, callback);
	}

	public static void followStyle(int styleId, boolean doFollow,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", styleId + "");
		AppHttpClient client = new AppHttpClient();
		// doFollow chooses between the follow and cancel-follow endpoints; both get the same
		// style_id.
		client.sendPost(doFollow ? "/app-style/follow"
				: "/app-style/cancel-follow", params, callback);
	}

	/**
	 * 获取好友列表
	 * */
	public static void getFriends(int styleId, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		// Asks for up to 300 friends in one request; no page number is sent.
		params.put("per_page", "300");
		params.put("with_invited", "false");
		// A styleId of 0 leaves style_id out of the request entirely.
		if (styleId != 0){
			params.put("style_id", styleId + "");
		}
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-friends/get", params, callback);
	}

	public static void getFollowPrev(int styleId, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", styleId + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-style/follow-prev", params, callback);
	}

	/**
	 * 获取Habit详情
	 * */
	public static void getHabitDetail(int id, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("habit_id", id + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-habit/detail", params, callback);
	}

	/**
	 * 获取Style详情
	 * */
	public static void getStyleDetail(int id, ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("style_id", id + "");
		AppHttpClient client = new AppHttpClient();
		client.sendGet("/app-style/detail-v2", params, callback);
	}

	public static void deleteFriend(int friendId,
			ResultCallback<String> callback) {
		RequestParams params = new RequestParams();
		params.put("user_id", friendId + "");
		AppHttpClient client = new AppHttpClient();
		client.sendPost("/app-friends/del", params, callback);
	}
}
