/*
 * Stores named JSON strings in the objectCache table of Object.db, one row per objectName. The
 * public no-argument constructor binds to DuoCApp.getInstance(). Each static method opens its own
 * writable database through openDatabase and closes it before returning.
 */
package cn.cyvobex.android_reminder.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.cyvobex.android_reminder.DuoCApp;

public final class ObjectCacheHelper extends SQLiteOpenHelper {

	private ObjectCacheHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	public ObjectCacheHelper() {
		this(DuoCApp.getInstance(), "Object.db");
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// objectName is the primary key, so inserting an existing name would fail; saveObject
		// therefore deletes the old row first.
		db.execSQL("create table objectCache("
				+ "objectName text primary key,objectJson text)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static Cursor queryObject(SQLiteDatabase database, String objectName) {
		return database.query("objectCache", null, "objectName=?", new String[] { objectName }, null, null, null);
	}

	private static SQLiteDatabase openDatabase() {
		final ObjectCacheHelper databaseHelper = new ObjectCacheHelper();
		return databaseHelper.getWritableDatabase();
	}

	/**
	 * Returns null for a null or empty name and for a name with no stored row.
	 */
	public static String getObject(String objectName) {
		if (!TextUtils.isEmpty(objectName)) {
			SQLiteDatabase database = openDatabase();
			Cursor cursor = queryObject(database, objectName);
			String result = null;
			if (cursor.moveToFirst()) {
				result = cursor.getString(cursor.getColumnIndex("objectJson"));
			}
			cursor.close();
			database.close();
			return result;
		}
		return null;
	}

	public static void saveObject(String objectName, String objectJson) {
		// A null or empty name or JSON makes the call do nothing, so an existing entry cannot be
		// overwritten with an empty value this way.
		if (!TextUtils.isEmpty(objectJson) && !TextUtils.isEmpty(objectName)) {
			SQLiteDatabase database = openDatabase();
			Cursor cursor = queryObject(database, objectName);
			if (cursor.getCount() > 0) {
				database.delete("objectCache", "objectName=?", new String[] { objectName });
			}
			cursor.close();
			ContentValues values = new ContentValues();
			values.put("objectName", objectName);
			values.put("objectJson", objectJson);
			database.insert("objectCache", null, values);
			database.close();
		}
	}

	public static void deleteObject(String objectName) {
		// A null or empty name is ignored; deleting a name that is not stored changes nothing.
		if (!TextUtils.isEmpty(objectName)) {
			SQLiteDatabase database = openDatabase();
			database.delete("objectCache", "objectName=?", new String[] { objectName });
			database.close();
		}
	}
}
