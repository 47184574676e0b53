/*
 * Opens jsonCache.db at version 1 and creates its six tables when the file is first made. onCreate
 * runs only for a new database file, and onUpgrade does nothing. Any change to these statements
 * therefore reaches existing installs only if the version number is raised and onUpgrade handles
 * the change.
 */
package cn.cyvobex.android_reminder.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class JsonCacheHelper extends SQLiteOpenHelper {

	private JsonCacheHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	public JsonCacheHelper(Context context) {
		this(context, "jsonCache.db");
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {

		db.execSQL("create table json_cache (" //
				+ "_id integer primary key autoincrement," //
				+ "type txt," //
				+ "jsoncontent text," //
				+ "timestamp integer" //
				+ " )");

		db.execSQL("create table type_cache (" //
				+ "_id integer primary key autoincrement," //
				+ "classify integer," //
				+ "type text," //
				+ "jsoncontent text" //
				+ " )");

		db.execSQL("create table info(" //
				+ "json text," //
				+ "infoTimestamp integer" //
				+ ")");

		db.execSQL("create table task_no_done(" //
				+ "_id integer primary key autoincrement," //
				+ "list text," //
				+ "position integer" //
				+ ")");

		// An integer primary key here is the rowid, so inserting a second row with the same
		// styleId or user_id fails.
		db.execSQL("create table style(" //
				+ "styleId integer primary key," //
				+ "jsoncontent text" //
				+ ")");

		db.execSQL("create table personal_info(" //
				+ "user_id integer primary key," //
				+ "info text" + ")");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
