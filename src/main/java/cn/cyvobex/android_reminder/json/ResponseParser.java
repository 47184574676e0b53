/*
 * Turns server and social-network responses into entry objects and flags. Most methods parse a
 * JSON string with org.json, pull out one field or array, and hand its text to a new Gson with an
 * entry class or a list TypeToken. The HashMap-based methods first rebuild a JSONObject through
 * JsonMapper.toJsonObject. No state is shared, so calls can come in any order. org.json failures
 * are printed and become a default (null, 0, false, 1, or an empty or partial list), while Gson
 * exceptions are caught only in parseLifeStyleDetail.
 */
package cn.cyvobex.android_reminder.json;

import android.text.TextUtils;

import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.entry.AutoHabitEntry;
import cn.cyvobex.android_reminder.entry.AutoStuffEntry;
import cn.cyvobex.android_reminder.entry.ClassifyInfo;
import cn.cyvobex.android_reminder.entry.CommentEntry;
import cn.cyvobex.android_reminder.entry.CreatedHabit;
import cn.cyvobex.android_reminder.entry.CreatedLifeStyleData;
import cn.cyvobex.android_reminder.entry.FriendInfo;
import cn.cyvobex.android_reminder.entry.GalleryEntry;
import cn.cyvobex.android_reminder.entry.Habit;
import cn.cyvobex.android_reminder.entry.HabitEdit;
import cn.cyvobex.android_reminder.entry.LifeStyle;
import cn.cyvobex.android_reminder.entry.LifeStyleDetail;
import cn.cyvobex.android_reminder.entry.LoginData;
import cn.cyvobex.android_reminder.entry.PersonalDetailInfo;
import cn.cyvobex.android_reminder.entry.ResponsePrice;
import cn.cyvobex.android_reminder.entry.SinaUser;
import cn.cyvobex.android_reminder.entry.Stuff;
import cn.cyvobex.android_reminder.entry.StuffItem;
import cn.cyvobex.android_reminder.entry.StuffEdit;
import cn.cyvobex.android_reminder.entry.SysNoti;
import cn.cyvobex.android_reminder.entry.Task;
import cn.cyvobex.android_reminder.entry.TaskHabit;
import cn.cyvobex.android_reminder.entry.TencentWeiboUser;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {

	/**
	 * Maps the "price" object to ResponsePrice with Gson; returns null when the input isn't JSON
	 * or has no "price" object.
	 */
	public static ResponsePrice parsePrice(String json) {
		ResponsePrice responsePrice = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsonData = jsonObject.getJSONObject("price");
			Gson gson = new Gson();
			responsePrice = gson.fromJson(jsonData.toString(), ResponsePrice.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return responsePrice;
	}

	/**
	 * Converts the map to JSON, checks the envelope fields and builds one TencentWeiboUser per
	 * entry of data.info from head, name, nick and openid. A JSON error part-way keeps the users
	 * already added, so a failure on the third entry returns two.
	 */
	public static ArrayList<TencentWeiboUser> parseTencentUsers(
			HashMap<String, Object> response) {
		ArrayList<TencentWeiboUser> weiboUsers = new ArrayList<TencentWeiboUser>();

		JsonMapper mapper = new JsonMapper();

		try {

			JSONObject jsonObject = mapper.toJsonObject(response);
			String msg = jsonObject.getString("msg");
			int errCode = jsonObject.getInt("errcode");
			int ret = jsonObject.getInt("ret");
			// Any one field off, such as ret 1 with msg "ok", returns the empty list before data
			// is read.
			if (!msg.equals("ok") || errCode != 0 || ret != 0) {
				return weiboUsers;
			}

			JSONObject data = jsonObject.getJSONObject("data");
			JSONArray users = data.getJSONArray("info");
			for (int i = 0; i < users.length(); i++) {
				JSONObject userJsonObject = users.getJSONObject(i);
				TencentWeiboUser user = new TencentWeiboUser();
				user.setHead(userJsonObject.getString("head"));
				user.setName(userJsonObject.getString("name"));
				user.setNick(userJsonObject.getString("nick"));
				user.setOpenid(userJsonObject.getString("openid"));
				weiboUsers.add(user);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return weiboUsers;
	}

	/**
	 * Maps the whole string with Gson; there is no org.json step, so nothing is caught here.
	 */
	public static GalleryEntry parseGallery(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GalleryEntry.class);
	}

	/**
	 * Same map-to-JSON path, reading the top-level "users" array with no envelope check; id is
	 * read as a long. A JSON error leaves the users parsed so far.
	 */
	public static ArrayList<SinaUser> parseSinaUsers(
			HashMap<String, Object> response) {
		ArrayList<SinaUser> sinaUsers = new ArrayList<SinaUser>();

		JsonMapper mapper = new JsonMapper();

		try {
			JSONObject jsonObject = mapper.toJsonObject(response);
			JSONArray users = jsonObject.getJSONArray("users");
			int length = users.length();
			for (int i = 0; i < length; i++) {
				SinaUser sinaUser = new SinaUser();
				JSONObject userJsonObject = users.getJSONObject(i);
				sinaUser.setId(userJsonObject.getLong("id"));
				sinaUser.setProfile_image_url(userJsonObject
						.getString("profile_image_url"));
				sinaUser.setScreen_name(userJsonObject.getString("screen_name"));
				sinaUsers.add(sinaUser);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return sinaUsers;

	}
	
	/**
	 * Returns "next_cursor" from the converted map, or 0 when it is missing or not numeric, so 0
	 * also stands for a failed read.
	 */
	public static int parseNextCursor(HashMap<String, Object> response) {
		int nextCursor = 0;
		JsonMapper mapper = new JsonMapper();
		try {
			JSONObject jsonObject = mapper.toJsonObject(response);
			nextCursor = jsonObject.getInt("next_cursor");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return nextCursor;
	}

	/**
	 * Maps the "detail" object to HabitEdit; null on any JSON error.
	 */
	public static HabitEdit parseHabitEdit(String json) {
		HabitEdit habitEdit = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsonData = jsonObject.getJSONObject("detail");
			Gson gson = new Gson();
			habitEdit = gson.fromJson(jsonData.toString(), HabitEdit.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return habitEdit;
	}
	
	/**
	 * Reads "total_number"; like parseNextCursor, a failure gives 0.
	 */
	public static int parseTotalNumber(HashMap<String, Object> response) {
		int totalNumber = 0;
		JsonMapper mapper = new JsonMapper();
		try {
			JSONObject jsonObject = mapper.toJsonObject(response);
			totalNumber = jsonObject.getInt("total_number");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return totalNumber;
	}

	/**
	 * Same shape as parseHabitEdit, mapping "detail" to StuffEdit.
	 */
	public static StuffEdit parseStuffEdit(String json) {
		StuffEdit stuffEdit = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONObject jsonData = jsonObject.getJSONObject("detail");
			Gson gson = new Gson();
			stuffEdit = gson.fromJson(jsonData.toString(), StuffEdit.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return stuffEdit;
	}

	/**
	 * Uses the same msg/errcode/ret envelope check as parseTencentUsers, then reads
	 * data.nextstartpos; a failed envelope and a JSON error both give 0.
	 */
	public static int parseNextStartPos(HashMap<String, Object> response) {
		int nextstartpos = 0;

		JsonMapper mapper = new JsonMapper();

		try {
			JSONObject jsonObject = mapper.toJsonObject(response);
			String msg = jsonObject.getString("msg");
			int errCode = jsonObject.getInt("errcode");
			int ret = jsonObject.getInt("ret");
			if (!msg.equals("ok") || errCode != 0 || ret != 0) {
				return nextstartpos;
			}
			nextstartpos = jsonObject.getJSONObject("data").getInt(
					"nextstartpos");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return nextstartpos;
	}

	/**
	 * Reads the top-level "private" flag; false when the input is unreadable or the flag is
	 * missing.
	 */
	public static boolean parseIsPrivate(String json) {
		boolean isPrivate = false;
		try {
			JSONObject jsonObject = new JSONObject(json);
			isPrivate = jsonObject.getBoolean("private");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isPrivate;
	}

	/**
	 * Same envelope check, reading data.hasnext, but the default is 1, not 0, so callers get 1
	 * whenever the response can't be read.
	 */
	public static int parseHasNext(HashMap<String, Object> response) {
		int hasNext = 1;
		JsonMapper mapper = new JsonMapper();
		try {
			JSONObject jsonObject = mapper.toJsonObject(response);
			String msg = jsonObject.getString("msg");
			int errCode = jsonObject.getInt("errcode");
			int ret = jsonObject.getInt("ret");
			if (!msg.equals("ok") || errCode != 0 || ret != 0) {
				return hasNext;
			}
			hasNext = jsonObject.getJSONObject("data").getInt("hasnext");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return hasNext;
	}

	/**
	 * Maps the "list" array through AutoStuffListType so Gson keeps the element type; the result
	 * is null, not empty, when the array is missing.
	 */
	public static List<AutoStuffEntry> parseAutoStuffList(String json) {
		List<AutoStuffEntry> autoStuffEntries = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			Gson gson = new Gson();
			Type type = new AutoStuffListType().getType();
			autoStuffEntries = gson.fromJson(jsonArray.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return autoStuffEntries;
	}

	/**
	 * Same as parseAutoStuffList, using AutoHabitListType.
	 */
	public static List<AutoHabitEntry> parseAutoHabitList(String json) {
		List<AutoHabitEntry> autoHabitEntries = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			Gson gson = new Gson();
			Type type = new AutoHabitListType().getType();
			autoHabitEntries = gson.fromJson(jsonArray.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return autoHabitEntries;
	}

	/**
	 * Starts from an empty list so a missing "notis" array still yields a list; on success Gson's
	 * list replaces it.
	 */
	public static List<SysNoti> parseSysNotis(String json) {
		List<SysNoti> sysNotis = new ArrayList<SysNoti>();
		Gson gson = new Gson();

		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("notis");

			Type type = new SysNotiListType().getType();
			sysNotis = gson.fromJson(jsonArray.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sysNotis;
	}

	/**
	 * Maps the whole response to LoginData unless "stat" is "UNLOGGED_IN"; a missing "stat" also
	 * gives null.
	 */
	public static LoginData parseLoginData(String json) {
		LoginData loginData = null;

		try {
			Gson gson = new Gson();
			JSONObject jsonObject = new JSONObject(json);
			String stat = jsonObject.getString("stat");
			if (!stat.equals("UNLOGGED_IN")) {
				loginData = gson.fromJson(json, LoginData.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return loginData;
	}

	/**
	 * Builds CreatedLifeStyleData by hand from style_meta and style_tasks. Only tasks whose type
	 * equals Constants.HABIT become CreatedHabit entries; others are skipped. The result object is
	 * made only after every field is read, so any JSON error returns null rather than a
	 * half-filled object.
	 */
	public static CreatedLifeStyleData parseCreatedLifeStyle(String json) {
		CreatedLifeStyleData createdLifeStyleData = null;

		try {
			JSONObject jsonObject = new JSONObject(json);

			String actionId = jsonObject.getString("action_id");
			JSONObject lifeStyleJsonObject = jsonObject
					.getJSONObject("style_meta");
			String keywords = lifeStyleJsonObject.getString("keywords");
			// A goal never set comes as JSON null, which is kept as null, not as the text "null".
			String goal = lifeStyleJsonObject.get("goal") == JSONObject.NULL ? null : lifeStyleJsonObject.getString("goal");
			String name = lifeStyleJsonObject.getString("name");
			int totalDays = lifeStyleJsonObject.getInt("total_days");
			int categoryId = lifeStyleJsonObject.getInt("category_id");
			String avatar = lifeStyleJsonObject.getString("avatar");
			boolean isPrivate = lifeStyleJsonObject.getBoolean("is_private");

			JSONArray jsonArray = jsonObject.getJSONArray("style_tasks");
			List<CreatedHabit> createdHabits = new ArrayList<CreatedHabit>();
			for (int i = 0; i < jsonArray.length(); i++) {
				String type = jsonArray.getJSONObject(i).getString("type");
				if (type.equals(Constants.HABIT)) {
					CreatedHabit createdHabit = new CreatedHabit();
					String habitName = jsonArray.getJSONObject(i).getString(
							"name");
					String habitImg = jsonArray.getJSONObject(i).getString(
							"img_url");

					// The rule is copied row by row into a jagged int matrix: [[1,2],[3]] gives
					// rule[0] = {1,2} and rule[1] = {3}, each row keeping its own length.
					JSONArray ruleJsonArray = jsonArray.getJSONObject(i)
							.getJSONArray("rule");
					int[][] rule = new int[ruleJsonArray.length()][];
					for (int r = 0; r < ruleJsonArray.length(); r++) {
						JSONArray ruleRow = ruleJsonArray.getJSONArray(r);
						rule[r] = new int[ruleRow.length()];
						for (int rr = 0; rr < ruleRow.length(); rr++) {
							rule[r][rr] = ruleRow.getInt(rr);
						}
					}
					int taskId = jsonArray.getJSONObject(i).getInt("task_id");

					createdHabit.setHabit_name(habitName);
					createdHabit.setRule(rule);
					createdHabit.setTask_img(habitImg);
					createdHabit.setTask_id(taskId);

					// Each entry of "stuffs" is mapped to Stuff from its own object text.
					JSONArray stuffArray = jsonArray.getJSONObject(i)
							.getJSONArray("stuffs");
					ArrayList<Stuff> stuffs = new ArrayList<Stuff>();
					for (int t = 0; t < stuffArray.length(); t++) {
						Gson gson = new Gson();
						Stuff stuff = gson.fromJson(stuffArray.getJSONObject(t).toString(), Stuff.class);
						stuffs.add(stuff);
					}
					createdHabit.setStuffs(stuffs);

					createdHabits.add(createdHabit);
				}

			}

			createdLifeStyleData = new CreatedLifeStyleData();

			createdLifeStyleData.setDays(totalDays);
			createdLifeStyleData.setCategory_id(categoryId);
			createdLifeStyleData.setGoal(goal);
			createdLifeStyleData.setImg(avatar);
			createdLifeStyleData.setName(name);
			createdLifeStyleData.setPrivate(isPrivate);
			createdLifeStyleData.setTags(keywords);
			createdLifeStyleData.setHabits(createdHabits);
			createdLifeStyleData.setAction_id(actionId);

			return createdLifeStyleData;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only when a JSONException skipped the return above, so the value here is null.
		return createdLifeStyleData;
	}

	/**
	 * Maps the "list" array to CommentEntry objects; null when the array is missing, unlike
	 * parseHabits, which returns an empty list.
	 */
	public static List<CommentEntry> parseComments(String json) {
		Gson gson = new Gson();
		List<CommentEntry> commentEntries = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonData = jsonObject.getJSONArray("list");
			Type type = new CommentListType().getType();
			commentEntries = gson
					.fromJson(jsonData.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return commentEntries;
	}

	/**
	 * Maps the "habit_list" array to Habit objects; an empty list on a JSON error.
	 */
	public static List<Habit> parseHabits(String json) {
		List<Habit> habits = new ArrayList<Habit>();
		Gson gson = new Gson();

		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonData = jsonObject.getJSONArray("habit_list");
			Type type = new HabitListType().getType();
			habits = gson.fromJson(jsonData.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return habits;
	}

	/**
	 * Maps the "stuff_list" array to StuffItem objects; an empty list on a JSON error.
	 */
	public static List<StuffItem> parseStuffs(String json) {
		List<StuffItem> stuffItems = new ArrayList<StuffItem>();
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("stuff_list");
			Type type = new StuffItemListType().getType();
			stuffItems = gson.fromJson(jsonArray.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return stuffItems;
	}

	/**
	 * Maps the whole response straight to PersonalDetailInfo; Gson errors reach the caller.
	 */
	public static PersonalDetailInfo parsePersonalDetail(String json) {
		PersonalDetailInfo personalDetailInfo = null;
		Gson gson = new Gson();
		personalDetailInfo = gson.fromJson(json, PersonalDetailInfo.class);
		return personalDetailInfo;
	}

	/**
	 * Maps the whole response straight to FriendInfo; Gson errors reach the caller.
	 */
	public static FriendInfo parseFriendInfo(String json) {
		FriendInfo friendInfo = null;
		Gson gson = new Gson();
		friendInfo = gson.fromJson(json, FriendInfo.class);
		return friendInfo;
	}

	/**
	 * Returns a Task only for a non-null response whose done is "OK" and stat is "DONE", otherwise
	 * null. From "tasks" it keeps entries whose status matches Constants.TASK_UNDO ignoring case
	 * and whose type equals Constants.HABIT. A JSON error after the Task is made returns it with
	 * the entries added so far.
	 */
	public static Task parseTask(String json) {
		Task task = null;
		try {
			if (json != null) {
				JSONObject jsonObject = new JSONObject(json);
				String done = jsonObject.getString("done");
				String stat = jsonObject.getString("stat");
				if (done.equals("OK") && stat.equals("DONE")) {
					String info = jsonObject.getString("info");
					task = new Task();
					task.setDone(done);
					task.setStat(stat);
					task.setInfo(info);
					JSONArray tasks = jsonObject.getJSONArray("tasks");
					for (int i = 0; i < tasks.length(); i++) {
						JSONObject taskJsonObject = tasks.getJSONObject(i);
						String status = taskJsonObject.getString("status");
						if (!TextUtils.isEmpty(status)
								&& status.equalsIgnoreCase(Constants.TASK_UNDO)) {
							if (taskJsonObject.getString("type").equals(Constants.HABIT)) {
								TaskHabit taskHabit = new Gson().fromJson(
										taskJsonObject.toString(),
										TaskHabit.class);
								// Copies status into doneState and habit_id into taskId on the
								// mapped TaskHabit.
								taskHabit.setDoneState(taskHabit.getStatus());
								taskHabit.setTaskId(taskHabit.getHabit_id());
								// A wait time of 0 or less drops the habit. Each kept habit is
								// added to getTask() and getTaskType() in the same step, so the
								// entries added here line up by position.
								if (taskHabit.getTask_wait_time() > 0) {
									task.getTask().add(taskHabit);
									task.getTaskType().add(Constants.HABIT);
								}
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return task;
	}

	/**
	 * Catches every Exception, so a Gson error leaves the blank LifeStyleDetail made at the start
	 * rather than null.
	 */
	public static LifeStyleDetail parseLifeStyleDetail(String json) {
		LifeStyleDetail detail = new LifeStyleDetail();
		try {
			Gson gson = new Gson();
			detail = gson.fromJson(json, LifeStyleDetail.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail;
	}

	/**
	 * Maps the "blocks" array to LifeStyle objects through LifeStyleBlockListType; an empty list
	 * on a JSON error.
	 */
	public static List<LifeStyle> parseLifeStyleBlocks(String json) {
		List<LifeStyle> lifeStyles = new ArrayList<LifeStyle>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("blocks");

			Gson gson = new Gson();
			Type type = new LifeStyleBlockListType().getType();
			lifeStyles = gson.fromJson(jsonArray.toString(), type);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lifeStyles;
	}
	
	/**
	 * Maps the "styles" array to LifeStyle objects; an empty list on a JSON error.
	 */
	public static List<LifeStyle> parseLifeStyles(String json) {
		List<LifeStyle> lifeStyles = new ArrayList<LifeStyle>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("styles");

			Gson gson = new Gson();
			Type type = new LifeStyleListType().getType();
			lifeStyles = gson.fromJson(jsonArray.toString(), type);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lifeStyles;
	}

	/**
	 * Maps the "list" array to ClassifyInfo objects; an empty list on error, unlike parseComments,
	 * which returns null.
	 */
	public static List<ClassifyInfo> parseClassifyInfos(String json) {
		List<ClassifyInfo> classiInfos = new ArrayList<ClassifyInfo>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = jsonObject.getJSONArray("list");

			Gson gson = new Gson();
			Type type = new ClassifyInfoListType().getType();
			classiInfos = gson.fromJson(jsonArray.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return classiInfos;
	}

	/**
	 * True when done is "OK" and stat is "DONE" or "LOGGED_IN"; "OK" with "NEED_LOGIN" gives
	 * false, as do missing fields.
	 */
	public static boolean isLoggedIn(String json) {
		boolean isLogin = false;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String done = jsonObject.getString("done");
			String stat = jsonObject.getString("stat");
			if ((done.equals("OK") && stat.equals("DONE"))
					|| (done.equals("OK") && stat.equals("LOGGED_IN"))) {
				isLogin = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isLogin;
	}

	/**
	 * True for any done/stat pair other than OK/DONE, so "OK" with "LOGGED_IN" counts as an error.
	 * If the text isn't JSON or lacks either field, the catch leaves false, so unreadable input is
	 * not flagged here.
	 */
	public static boolean isError(String json) {
		boolean error = false;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String done = jsonObject.getString("done");
			String stat = jsonObject.getString("stat");
			if (!(done.equals("OK") && stat.equals("DONE"))) {
				error = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return error;
	}

	/**
	 * cur_page is read before the status check, so a missing cur_page gives 0 even on OK/DONE. A
	 * value read under any other status is reset to 0 below.
	 */
	public static int parseCurPage(String json) {
		int curPage = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String done = jsonObject.getString("done");
			String stat = jsonObject.getString("stat");
			curPage = jsonObject.getInt("cur_page");
			if (done.equals("OK") && stat.equals("DONE")) {
				return curPage;
			}
			curPage = 0;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return curPage;
	}

	/**
	 * Same order as parseCurPage: a missing total_page gives 0, and any status other than OK/DONE
	 * resets a read value to 0.
	 */
	public static int parseTotalPage(String json) {
		int totalPage = 0;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String done = jsonObject.getString("done");
			String stat = jsonObject.getString("stat");
			totalPage = jsonObject.getInt("total_page");
			if (done.equals("OK") && stat.equals("DONE")) {
				return totalPage;
			}
			totalPage = 0;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return totalPage;
	}

	/**
	 * Maps a bare JSON array of strings through StringListType; there is no try, so parse errors
	 * reach the caller.
	 */
	public static ArrayList<String> parseStringList(String json) {
		Gson gson = new Gson();
		Type type = new StringListType().getType();
		return gson.fromJson(json, type);
	}
	
	/**
	 * True only when stat is exactly "NEED_LOGIN"; a missing stat or unreadable input gives false.
	 */
	public static boolean needsLogin(String json) {
		boolean isNeed = false;
		try {
			JSONObject jsonObject = new JSONObject(json);
			String stat = jsonObject.getString("stat");
			if (stat.equals("NEED_LOGIN")) {
				isNeed = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isNeed;
	}
}
