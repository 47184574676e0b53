/*
 * Caches notifications in the single noti table of noti.db. Each static method builds its own
 * helper through openDatabase on DuoCApp.getInstance() and closes the database before returning.
 * saveNotis replaces the whole table with the Gson JSON of each SysNoti, plus id, subject_id and
 * category copied into columns so deletions can filter on them. getNotis turns that JSON back into
 * objects. Only saveNotis is synchronized.
 */
package cn.cyvobex.android_reminder.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.entry.SysNoti;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public final class NotificationCache extends SQLiteOpenHelper {
	private NotificationCache(Context context, String name) {
		super(context, name, null, 1);
	}

	/**
	 * The constructors are private, so instances are created only by openDatabase.
	 */
	private NotificationCache(Context context) {
		this(context, "noti.db");
	}

	public static List<SysNoti> getNotis() {
		List<SysNoti> notiList = new ArrayList<SysNoti>();
		SQLiteDatabase db = openDatabase();
		Cursor cursor = db.query("noti", null, null, null, null, null, null);
		Gson gson = new Gson();
		// The query has no ordering clause, so the list follows SQLite's row order; each row is
		// rebuilt from its noti_context JSON alone.
		while (cursor.moveToNext()) {
			SysNoti sysNoti = gson.fromJson(
					cursor.getString(cursor.getColumnIndex("noti_context")),
					SysNoti.class);
			notiList.add(sysNoti);
		}
		cursor.close();
		db.close();
		return notiList;
	}

	/**
	 * With isUploadAll true every row is removed and id is ignored. Otherwise only rows with that
	 * id and subject_id 0 go; deleteNoti(5, false) keeps a row whose id is 5 and subject_id is 3.
	 */
	public static void deleteNoti(int id, boolean isUploadAll) {
		SQLiteDatabase db = openDatabase();
		if (isUploadAll) {
			db.delete("noti", null, null);
		} else {
			db.delete("noti", "id=? and subject_id=?", new String[] { id + "",
					0 + "" });
		}
		db.close();
	}

	public synchronized static void saveNotis(List<SysNoti> list) {
		// A null list leaves the table untouched, while an empty list clears it.
		if (list == null) {
			return;
		}
		SQLiteDatabase db = openDatabase();
		db.delete("noti", null, null);
		Gson gson = new Gson();
		for (int i = 0; i < list.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("id", list.get(i).getId());
			values.put("subject_id", list.get(i).getSubject_id());
			values.put("type", list.get(i).getCategory());
			values.put("noti_context", gson.toJson(list.get(i)));
			db.insert("noti", null, values);
		}
		db.close();
	}

	private static SQLiteDatabase openDatabase() {
		final NotificationCache databaseHelper = new NotificationCache(
				DuoCApp.getInstance());
		return databaseHelper.getWritableDatabase();
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table noti(" //
				+ "id integer," //
				+ "subject_id integer," //
				+ "type text," //
				+ "noti_context text" //
				+ ")");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
