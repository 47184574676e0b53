/*
 * Static read and write helpers over three tables of jsonCache.db: json_cache, keyed by type;
 * type_cache, keyed by type and classify; and info, which holds one row. Each call builds a new
 * JsonCacheHelper on DuoCApp.getInstance(), so the application must have been created first, and
 * each call ends by closing the database or the helper. Writes replace a row by querying, deleting
 * all matching rows and then inserting. As a result, each key keeps at most one row as long as it
 * is written only through these methods.
 */
package cn.cyvobex.android_reminder.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.entry.Info;

import com.google.gson.Gson;

public final class JsonCacheDao {

	/**
	 * Returns the jsoncontent of the first row for the type. It returns "" when no row exists or
	 * the stored value is null, so callers never receive null.
	 */
	public static String getJson(String type) {
		String json = null;

		final JsonCacheHelper databaseHelper = new JsonCacheHelper(
				DuoCApp.getInstance());

		final SQLiteDatabase db = databaseHelper.getWritableDatabase();
		Cursor cursor = db.query("json_cache", null, "type=?",
				new String[] { type }, null, null, null);
		if (cursor.getCount() > 0) {
			// The cursor starts before the first row, so moveToNext lands on the first row; if
			// duplicates exist, the first row in query order wins.
			cursor.moveToNext();
			json = cursor.getString(cursor.getColumnIndex("jsoncontent"));
		}
		cursor.close();
		db.close();

		if (json == null) {
			json = "";
		}
		return json;
	}

	public static void saveJson(String type, String json) {
		final JsonCacheHelper databaseHelper = new JsonCacheHelper(
				DuoCApp.getInstance());

		final SQLiteDatabase db = databaseHelper.getWritableDatabase();
		Cursor cursor = db.query("json_cache", null, "type=?",
				new String[] { type }, null, null, null);

		// The cursor serves only for this count. Deleting every row of the type before inserting
		// leaves one fresh row with a new _id and timestamp.
		if (cursor.getCount() > 0) {
			db.delete("json_cache", "type=?", new String[] { type });
		}
		ContentValues values = new ContentValues();
		values.put("type", type);
		values.put("jsoncontent", json);
		values.put("timestamp", System.currentTimeMillis());
		db.insert("json_cache", null, values);

		cursor.close();
		db.close();
	}

	// 把对应的类型保存到type_cache表中 此json是对应类型的json
	public static void saveTypeJson(String type, String json, int classify) {
		final JsonCacheHelper databaseHelper = new JsonCacheHelper(
				DuoCApp.getInstance());

		final SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// classify + "" turns the int into a selection argument; the INTEGER affinity of the
		// column lets the text '3' match a stored 3.
		Cursor cursor = db.query("type_cache", null, "type=? and classify=?",
				new String[] { type, classify + "" }, null, null, null);

		if (cursor.getCount() > 0) {
			db.delete("type_cache", "type=? and classify=?", new String[] {
					type, classify + "" });
		}
		ContentValues values = new ContentValues();
		values.put("type", type);
		values.put("jsoncontent", json);
		values.put("classify", classify);
		db.insert("type_cache", null, values);

		cursor.close();
		db.close();
	}

	// 没有返回值
	public static void removeJson(String type) {
		final JsonCacheHelper databaseHelper = new JsonCacheHelper(
				DuoCApp.getInstance());

		final SQLiteDatabase db = databaseHelper.getWritableDatabase();

		// Deleting a type that has no rows changes nothing.
		db.delete("json_cache", "type=?", new String[] { type });
		db.close();
	}

	/**
	 * Returns true when info has no row or its timestamp is more than 86,400,000 ms (24 * 60 * 60
	 * * 1000) away from now. Math.abs also treats a timestamp more than a day in the future as
	 * expired, for example after the clock has been set back.
	 */
	public static boolean isInfoExpired() {
		boolean expired = false;

		final JsonCacheHelper databaseHelper = new JsonCacheHelper(
				DuoCApp.getInstance());

		final SQLiteDatabase db = databaseHelper.getWritableDatabase();
		Cursor cursor = db.query("info", new String[] { "infoTimestamp" }, null,
				null, null, null, null);

		if (cursor.getCount() <= 0) {
			expired = true;
		} else {
			// Only the first row is read; saveInfo clears the table before each insert, so it
			// holds at most one row.
			cursor.moveToFirst();
			long timestamp = cursor.getLong(cursor
					.getColumnIndex("infoTimestamp"));
			if (Math.abs(System.currentTimeMillis() - timestamp) > 24 * 60 * 60 * 1000) {
				expired = true; // Info will expire after one day.
			}
		}

		cursor.close();
		db.close();
		return expired;
	}

	public static void saveInfo(String json) {
		final JsonCacheHelper databaseHelper = new JsonCacheHelper(
				DuoCApp.getInstance());

		final SQLiteDatabase db = databaseHelper.getWritableDatabase();

		db.delete("info", null, null);
		ContentValues values = new ContentValues();
		values.put("json", json);
		values.put("infoTimestamp", System.currentTimeMillis());
		db.insert("info", null, values);

		db.close();
	}

	/**
	 * Returns null when the table is empty or the stored JSON is empty; otherwise Gson parses the
	 * JSON into Info and throws if it is malformed.
	 */
	public static Info getInfo() {
		Info info = null;

		final JsonCacheHelper databaseHelper = new JsonCacheHelper(
				DuoCApp.getInstance());

		final SQLiteDatabase db = databaseHelper.getWritableDatabase();
		Cursor cursor = db.query("info", null, null, null, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			String json = cursor.getString(cursor.getColumnIndex("json"));
			if (!TextUtils.isEmpty(json)) {
				info = new Gson().fromJson(json, Info.class);
			}
		}
		cursor.close();

		databaseHelper.close();
		return info;
	}
}
